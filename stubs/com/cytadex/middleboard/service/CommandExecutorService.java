// Stand-in for the binder of the middleboard app's com.cytadex.middleboard/.service.CommandExecutorService: records each command and runs none, as stubs/bin does.
package com.cytadex.middleboard.service;

import android.os.IInterface;

import com.cytadex.middleboard.ICommandExecutor;
import com.cytadex.stand.Calls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandExecutorService extends ICommandExecutor.Stub {
    /** Every command submitted, in order. */
    public final List<String> commands = new ArrayList<>();
    private final Map<String, String> status = new HashMap<>();
    private int lastId = 0;

    @Override
    public synchronized String executeCommand(String script) {
        String commandId = String.valueOf(++lastId);
        commands.add(script);
        status.put(commandId, "completed");
        return commandId;
    }

    @Override
    public synchronized String getStatus(String commandId) {
        String s = status.get(commandId);
        return s == null ? "not_found" : s;
    }

    /** Nothing runs here, so a completed command printed nothing. */
    @Override
    public synchronized String getResult(String commandId) {
        return status.containsKey(commandId) ? "" : null;
    }

    @Override
    public synchronized void cancelCommand(String commandId) {
        status.remove(commandId);
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), ICommandExecutor.class); }
}
