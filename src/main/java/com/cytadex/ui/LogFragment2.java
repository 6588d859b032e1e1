/*
 * Displays a rolling text log for one of four channels, chosen by the logType argument, and keeps
 * the visible text near 40 lines. Lines arrive through a Messenger registration made in
 * onViewCreated and are posted to a main-thread Handler. Lines received while the fragment is
 * visible are appended to the TextView at once. Lines received while it is hidden are buffered in
 * list1, and onHiddenChanged appends that buffer when the fragment is shown, using isPushingLog to
 * mark the flush. A separate path appends text and scrolls through PanelLogViewModel's live
 * events.
 */
package com.cytadex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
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
    private ScrollView scrollView;
    /**
     * Read from the arguments in onViewCreated; a value other than 1 to 4 registers no Messenger
     * consumer, so that fragment never receives lines.
     */
    private int logType;
    private TextView textView;
    private PanelLog2Binding panelLog2Binding;
    private PanelLogViewModel panelLogViewModel;
    /**
     * list1 holds lines received while hidden until onHiddenChanged drains them into the view;
     * list2 holds lines that arrive while isPushingLog is set and is emptied ahead of the next
     * line handled with the flag clear.
     */
    private Queue<String> list1 = new LinkedList<>();
    private Queue<String> list2 = new LinkedList<>();
    /**
     * Set only while onHiddenChanged flushes list1; the handler reads it to decide whether a line
     * goes to list2.
     */
    private AtomicBoolean isPushingLog = new AtomicBoolean();

    public LogFragment2() {
    }

    /**
     * Keeps logType in the arguments bundle so it is restored with the fragment, and onViewCreated
     * reads it back.
     */
    public static LogFragment2 newInstance(int logType) {
        LogFragment2 logFragment = new LogFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("logType", logType);
        logFragment.setArguments(bundle);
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
        // Undoes the Messenger registration made in onViewCreated, which passed this fragment as
        // the registering object.
        Messenger.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        Log.d("LogFragment", "onCreateView");
        panelLog2Binding = DataBindingUtil.inflate(inflater, R.layout.panel_log2, container, false);
        // Constructed directly rather than through a provider, so each newly created view binds a
        // fresh view model.
        panelLogViewModel = new PanelLogViewModel();
        panelLog2Binding.setPanelLogViewModel(panelLogViewModel);
        return panelLog2Binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("LogFragment", "onHiddenChanged " + hidden);
        if (!hidden) {
            // flush the lines buffered while the fragment was hidden
            if (isPushingLog.compareAndSet(false, true)) {
                if (list1.size() > 0) {
                    while (list1.size() > 0) {
                        String s = list1.remove();
                        panelLog2Binding.txtLog.append(s);
                    }
                    // Removes the first i lines. For example, with 52 lines i is 12,
                    // getLineEnd(11) is the offset just past the twelfth line, and deleting up to
                    // it leaves 40 lines.
                    int i = panelLog2Binding.txtLog.getLineCount() - 40;
                    if (i > 0) {
                        Editable editableText = panelLog2Binding.txtLog.getEditableText();
                        Layout layout = panelLog2Binding.txtLog.getLayout();
                        int end = layout.getLineEnd(i - 1);
                        editableText.delete(0, end);
                    }
                }
                // Clearing the flag lets the handler go back to writing into list1 or the view.
                isPushingLog.compareAndSet(true, false);
            }
        }
        Log.d("LogFragment", "onHiddenChanged end" + hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("LogFragment", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, which holds when the fragment was made by newInstance.
        logType = getArguments().getInt("logType");
        Consumer<String> consumer = new Consumer<String>() {
            @Override
            public void call(final String content) {
                // Posting a what=1 message moves the view update onto the main thread, whatever
                // thread invokes the consumer.
                Message.obtain(handler, 1, content).sendToTarget();
                Log.i("LogF", "receive " + content);
            }
        };
        switch (logType) {
            case 1:
                Messenger.getDefault().register(LogFragment2.this, "LogFragment_send_screen_log1", String.class, consumer);
                break;
            case 2:
                Messenger.getDefault().register(LogFragment2.this, "LogFragment_send_screen_log2", String.class, consumer);
                break;
            case 3:
                Messenger.getDefault().register(LogFragment2.this, "LogFragment_send_screen_log3", String.class, consumer);
                break;
            case 4:
                Messenger.getDefault().register(LogFragment2.this, "LogFragment_send_screen_log4", String.class, consumer);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d("LogFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Observers are attached here, after onCreateView has created panelLogViewModel.
        setLiveEventCallback();
    }

    private void setLiveEventCallback() {
        panelLogViewModel.uc.afterTextChanged.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                panelLog2Binding.scrollLog.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        panelLogViewModel.uc.appendText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // keep at most 40 lines in the log view
                int i = panelLog2Binding.txtLog.getLineCount() - 40;
                if (i > 0) {
                    Editable editableText = panelLog2Binding.txtLog.getEditableText();
                    Layout layout = panelLog2Binding.txtLog.getLayout();
                    int end = layout.getLineEnd(i - 1);
                    editableText.delete(0, end);
                }
                // Unlike the handler path, this adds its own newline, and the trim runs before the
                // append, so the view can hold 40 lines plus the new text.
                panelLog2Binding.txtLog.append(s + "\n");
            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, like onHiddenChanged, and
     * the two queues are touched only from that thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // While hidden, lines are buffered rather than appended.
                if (isHidden()) {
                    Log.i("LogF", "hidden!!!");
                    if (isPushingLog.get()) {
                        list2.add((String) msg.obj);
                    } else {
                        // Pending list2 lines move into list1 first to keep arrival order, and the
                        // new line goes last; when list1 exceeds 40, only its single oldest entry
                        // is dropped.
                        while (list2.size() > 0) {
                            String s = list2.remove();
                            list1.add(s);
                        }
                        list1.add((String) msg.obj);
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
                        // Drains list2 and trims as onHiddenChanged does, but the trim comes
                        // before the new text is appended, and no newline is added, so any line
                        // break must arrive with the message.
                        while (list2.size() > 0) {
                            String s = list2.remove();
                            panelLog2Binding.txtLog.append(s);
                        }
                        int i = panelLog2Binding.txtLog.getLineCount() - 40;
                        if (i > 0) {
                            Editable editableText = panelLog2Binding.txtLog.getEditableText();
                            Layout layout = panelLog2Binding.txtLog.getLayout();
                            int end = layout.getLineEnd(i - 1);
                            editableText.delete(0, end);
                        }
                        panelLog2Binding.txtLog.append((String) msg.obj);
                    }

                }
                // Logs both queue sizes and the current line count after every message.
                Log.i("LogF", "size1: " + list1.size());
                Log.i("LogF", "size2: " + list2.size());
                Log.i("LogF", "lines: " + panelLog2Binding.txtLog.getLineCount());
            }
        }
    };
}
