// Stand-in helper (no outside code): the other apps' service stand-ins print each call they take, one line "Service method [arguments]", to the run's output.
package com.cytadex.stand;

import android.os.IInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public final class Calls {
    private Calls() {
    }

    /** Prints "Service method [arguments]": arrays readably, a byte array (a picture chunk) as its length only. */
    public static void print(Object service, String method, Object... args) {
        Object[] shown = args == null ? new Object[0] : args.clone();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] instanceof byte[]) shown[i] = "byte[" + ((byte[]) shown[i]).length + "]";
        }
        System.out.println(service.getClass().getSimpleName() + " " + method + " " + Arrays.deepToString(shown));
    }

    /** The stand-in local as the app gets it through type's Stub.asInterface: each call of type's is printed, then taken by local. */
    public static IInterface printed(IInterface local, Class<? extends IInterface> type) {
        if (local == null) return null;
        return (IInterface) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() != Object.class && !m.getName().equals("asBinder")) print(local, m.getName(), args);
            try {
                return m.invoke(local, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
