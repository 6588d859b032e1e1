/*
 * Shows a rolling log of about 40 lines for one logType, fed by two sources: strings published on
 * the Messenger topic built from logType, and appendText events from PanelLogViewModel. The bus
 * consumer only forwards each string as a what=1 Message to a main-looper handler. When the
 * fragment is visible, the handler appends the string to txtLog; while it is hidden, the string is
 * queued in list1, which keeps at most 40 entries, and onHiddenChanged flushes list1 once the
 * fragment is shown again. Strings that arrive while isPushingLog is set wait in list2 until the
 * next message.
 */
package com.cytadex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PanelLog2Binding;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.viewmodel.PanelLogViewModel;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class LogFragment2 extends Fragment {
    private int logType;
    private PanelLogViewModel panelLogViewModel;
    private PanelLog2Binding panelLog2Binding;
    private TextView textView;
    private ScrollView scrollView;

    /**
     * Strings received while the fragment is hidden, oldest first; onHiddenChanged empties it into
     * txtLog when the fragment is shown.
     */
    private Queue<String> list1 = new LinkedList<>();
    /**
     * Strings received while isPushingLog is set; the next message moves them, in arrival order,
     * into list1 or txtLog before itself.
     */
    private Queue<String> list2 = new LinkedList<>();

    /**
     * True only while onHiddenChanged is flushing list1, so the handler can tell that a flush is
     * under way.
     */
    private AtomicBoolean isPushingLog = new AtomicBoolean();

    private Consumer<String> consumer;

    /**
     * Puts logType in the arguments bundle, where onViewCreated reads it back with getArguments.
     */
    public static LogFragment2 newInstance(int logType) {
        LogFragment2 logFragment = new LogFragment2();
        Bundle args = new Bundle();
        args.putInt("logType", logType);
        logFragment.setArguments(args);
        return logFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("LogFragment", "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LogFragment", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LogFragment", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LogFragment", "onDestroy");
        Messenger.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        Log.d("LogFragment", "onCreateView");
        //界面布局
        panelLog2Binding =
                DataBindingUtil.inflate(inflater, R.layout.panel_log2, container, false);
        // A new view model is made for each view; setLiveEventCallback attaches its observers
        // later, in onActivityCreated.
        panelLogViewModel = new PanelLogViewModel();
        panelLog2Binding.setPanelLogViewModel(panelLogViewModel);
        return panelLog2Binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("LogFragment", "onHiddenChanged " + hidden);

        // compareAndSet proceeds only when no flush is running and marks one as running; the flag
        // is cleared at the end whether or not list1 had entries.
        if (!hidden && isPushingLog.compareAndSet(false, true)) {
            if (list1.size() > 0) {
                while (list1.size() > 0) {
                    // Queued strings are appended as received, with no separator added.
                    String log = list1.remove();
                    panelLog2Binding.txtLog.append(log);
                }
                // The same 40-line trim as the handler applies.
                int offset = panelLog2Binding.txtLog.getLineCount() - 40;
                if (offset > 0) {
                    panelLog2Binding.txtLog.getEditableText().delete(0,
                            panelLog2Binding.txtLog.getLayout().getLineEnd(offset - 1));
                }
            }
            isPushingLog.compareAndSet(true, false);
        }
        Log.d("LogFragment", "onHiddenChanged end" + hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("LogFragment", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        logType = getArguments().getInt("logType");
        consumer = new Consumer<String>() {
            @Override
            public void call(final String content) {
                // 交给主线程处理界面更新
                Message.obtain(handler, 1, content).sendToTarget();
                Log.i("LogF", "receive " + content);
            }
        };
        // The topic carries the logType, so logType 2 listens on "LogFragment_send_screen_log2".
        // Registration is undone in onStop and in onDestroy, and made again in onStart.
        Messenger.getDefault().register(this, "LogFragment_send_screen_log" + logType, String.class,
                consumer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // consumer stays null until onViewCreated has run; unregistering first drops this
        // fragment's earlier registration before the same topic is registered again.
        if (consumer != null) {
            Messenger.getDefault().unregister(this);
            Messenger.getDefault().register(this, "LogFragment_send_screen_log" + logType,
                    String.class, consumer);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d("LogFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so panelLogViewModel and the binding already exist when
        // the observers are attached.
        setLiveEventCallback();
    }

    /**
     * 触发事件
     */
    private void setLiveEventCallback() {
        //输出信息滚动到底部
        panelLogViewModel.uc.afterTextChanged.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                panelLog2Binding.scrollLog.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        //添加日志信息
        panelLogViewModel.uc.appendText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                // The trim runs before the append. With 45 lines, offset is 5, and deleting up to
                // the end of line index 4 removes the first 5 lines, leaving 40 before the new
                // text goes in.
                int offset = panelLog2Binding.txtLog.getLineCount() - 40;
                if (offset > 0) {
                    panelLog2Binding.txtLog.getEditableText().delete(0,
                            panelLog2Binding.txtLog.getLayout().getLineEnd(offset - 1));
                }
                // Unlike bus strings, view model messages get a newline added here.
                panelLog2Binding.txtLog.append(message + "\n");
            }
        });
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (isHidden()) {
                    Log.i("LogF", "hidden!!!");
                    // During a flush the string waits in list2 and does not touch list1.
                    if (isPushingLog.get()) {
                        list2.add((String) msg.obj);
                    } else {
                        // Waiting list2 strings go first, so list1 keeps arrival order.
                        while (list2.size() > 0) {
                            list1.add(list2.remove());
                        }
                        list1.add((String) msg.obj);
                        // Drops the oldest entry once list1 passes 40: the 41st string pushes out
                        // the first.
                        if (list1.size() > 40) {
                            list1.remove();
                        }
                    }
                } else {
                    Log.i("LogF", "not hidden!!!");
                    if (isPushingLog.get()) {
                        if (list2.size() > 0) {
                            list2.add((String) msg.obj);
                        }
                    } else {
                        // Waiting list2 strings reach txtLog before the new one, keeping arrival
                        // order.
                        while (list2.size() > 0) {
                            String log = list2.remove();
                            panelLog2Binding.txtLog.append(log);
                        }
                        // The trim happens before the append, so txtLog can hold 41 lines right
                        // after this message until the next trim.
                        int offset = panelLog2Binding.txtLog.getLineCount() - 40;
                        if (offset > 0) {
                            panelLog2Binding.txtLog.getEditableText().delete(0,
                                    panelLog2Binding.txtLog.getLayout().getLineEnd(offset - 1));
                        }
                        panelLog2Binding.txtLog.append((String) msg.obj);
                    }
                }
                Log.i("LogF", "size1: " + list1.size());
                Log.i("LogF", "size2: " + list2.size());
                Log.i("LogF", "lines: " + panelLog2Binding.txtLog.getLineCount());
            }
        }
    };

}
