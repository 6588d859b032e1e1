package com.cytadex.bus;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's message bus. A recipient registers a handler under a token ("Owner_action"); a sender
 * names the token, with or without a message.
 * <p>
 * Delivery is synchronous on the sender's thread, in registration order, to every handler
 * registered for the token: send returns only after all of them have run. Handlers that need the
 * main thread post to it themselves. A handler that throws is logged, and the others still run.
 * <p>
 * An Action handler gets only sendNoMsg; a Consumer handler gets only send, and only messages of
 * its registered type (or a subtype). Registrations are held until unregister.
 */
public class Messenger {

    private static final String TAG = "Messenger";

    private static final Messenger defaultInstance = new Messenger();

    /**
     * One entry per register call, in call order. Copy-on-write, so a handler may register or
     * unregister while a send is iterating.
     */
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    /**
     * Registers an Action for token; sendNoMsg(token) calls it.
     */
    public void register(Object recipient, Object token, Action action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    /**
     * Registers a Consumer for token; send(message, token) calls it when message is a tClass.
     */
    public <T> void register(Object recipient, Object token, Class<T> tClass, Consumer<T> consumer) {
        registrations.add(new Registration(recipient, token, tClass, null, consumer));
    }

    /**
     * Sends message to every Consumer registered for token whose type accepts it. A null message
     * reaches every Consumer of the token.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : registrations) {
            if (r.consumer == null || !tokenEquals(r.token, token)) {
                continue;
            }
            if (message != null && !r.type.isInstance(message)) {
                continue;
            }
            try {
                ((Consumer<Object>) r.consumer).call(message);
            } catch (RuntimeException e) {
                Log.e(TAG, "handler of " + token + " failed", e);
            }
        }
    }

    /**
     * Calls every Action registered for token.
     */
    public void sendNoMsg(Object token) {
        for (Registration r : registrations) {
            if (r.action == null || !tokenEquals(r.token, token)) {
                continue;
            }
            try {
                r.action.call();
            } catch (RuntimeException e) {
                Log.e(TAG, "handler of " + token + " failed", e);
            }
        }
    }

    /**
     * Removes every registration of recipient.
     */
    public void unregister(Object recipient) {
        for (Registration r : registrations) {
            if (r.recipient == recipient) {
                registrations.remove(r);
            }
        }
    }

    /**
     * Removes recipient's registrations for token.
     */
    public void unregister(Object recipient, Object token) {
        for (Registration r : registrations) {
            if (r.recipient == recipient && tokenEquals(r.token, token)) {
                registrations.remove(r);
            }
        }
    }

    /**
     * Removes recipient's Consumer registrations for token of type tClass.
     */
    public <T> void unregister(Object recipient, Object token, Class<T> tClass) {
        for (Registration r : registrations) {
            if (r.recipient == recipient && tokenEquals(r.token, token) && r.type == tClass) {
                registrations.remove(r);
            }
        }
    }

    private static boolean tokenEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Action action;
        final Consumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, Action action, Consumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
