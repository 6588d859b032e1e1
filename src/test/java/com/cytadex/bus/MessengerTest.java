package com.cytadex.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus delivers synchronously on the sender's thread, in registration order, only to the
 * handlers of the token that fit the message, and unregister removes what it names.
 */
public class MessengerTest {

    private final Object first = new Object();
    private final Object second = new Object();
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        Messenger.getDefault().unregister(first);
        Messenger.getDefault().unregister(second);
    }

    @Test
    public void deliversInRegistrationOrderOnSenderThread() {
        final Thread sender = Thread.currentThread();
        Messenger.getDefault().register(first, "T_reset", new Action() {
            @Override
            public void call() {
                assertSame(sender, Thread.currentThread());
                calls.add("first");
            }
        });
        Messenger.getDefault().register(second, "T_reset", new Action() {
            @Override
            public void call() {
                calls.add("second");
            }
        });
        Messenger.getDefault().register(first, "T_other", new Action() {
            @Override
            public void call() {
                calls.add("other");
            }
        });

        Messenger.getDefault().sendNoMsg("T_reset");

        assertEquals(List.of("first", "second"), calls);
    }

    @Test
    public void messageReachesOnlyConsumersOfItsType() {
        Messenger.getDefault().register(first, "T_volume", Integer.class, new Consumer<Integer>() {
            @Override
            public void call(Integer value) {
                calls.add("int " + value);
            }
        });
        Messenger.getDefault().register(second, "T_volume", String.class, new Consumer<String>() {
            @Override
            public void call(String value) {
                calls.add("string " + value);
            }
        });
        Messenger.getDefault().register(second, "T_volume", new Action() {
            @Override
            public void call() {
                calls.add("action");
            }
        });
        Messenger.getDefault().register(second, "T_list", ArrayList.class, new Consumer<ArrayList>() {
            @Override
            public void call(ArrayList value) {
                calls.add("list " + value.size());
            }
        });

        Messenger.getDefault().send(100, "T_volume");
        Messenger.getDefault().send(new ArrayList<>(List.of("a.apk")), "T_list");

        assertEquals(List.of("int 100", "list 1"), calls);
    }

    @Test
    public void unregisterRemovesWhatItNames() {
        Action record = new Action() {
            @Override
            public void call() {
                calls.add("a");
            }
        };
        Messenger.getDefault().register(first, "T_a", record);
        Messenger.getDefault().register(first, "T_b", record);
        Messenger.getDefault().register(second, "T_a", record);

        Messenger.getDefault().unregister(first, "T_a");
        Messenger.getDefault().sendNoMsg("T_a");
        Messenger.getDefault().sendNoMsg("T_b");
        assertEquals(List.of("a", "a"), calls);

        calls.clear();
        Messenger.getDefault().unregister(first);
        Messenger.getDefault().sendNoMsg("T_a");
        Messenger.getDefault().sendNoMsg("T_b");
        assertEquals(List.of("a"), calls);
    }
}
