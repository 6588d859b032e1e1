/*
 * Provides a test page for four GPIO lines on boards whose board API is XHApi. Four rows of
 * buttons write values to the lines, and four background pollers read the lines and show the
 * values through data binding. onViewCreated builds the GpioViewModel and attaches click handlers
 * only on the XHApi path, and otherwise returns early with the view model still null. onResume
 * starts one thread per line, each polling every 200 ms until onPause clears its flag, and a
 * poller exits at once while the view model is null. On other board APIs, reads give -1 and writes
 * do nothing.
 */
package com.cytadex.widget.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.FragTestGpioBinding;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.LogUtil;

public class TestGpioFragment extends Fragment {
    private FragTestGpioBinding binding;
    private GpioViewModel gpioViewModel;
    private boolean gpioDetectRunning = false;

    /**
     * These first runnables are never started, because onResume replaces all four before starting
     * threads, so onPause stops the ones that are actually running.
     */
    private GpioInputTest gpioInputTest0 = new GpioInputTest(0);
    private GpioInputTest gpioInputTest1 = new GpioInputTest(1);
    private GpioInputTest gpioInputTest2 = new GpioInputTest(2);
    private GpioInputTest gpioInputTest3 = new GpioInputTest(3);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_test_gpio, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // This compares exact runtime classes, so a subclass of XHApi also returns early here,
            // while readGpio and setGpio use instanceof. If the class cannot be loaded, the
            // exception is ignored and setup continues.
            Class<?> xhApiClass = Class.forName("com.cytadex.boards.xinhua.XHApi");
            if (BoardUtil.boardApi.getClass() != xhApiClass) {
                LogUtil.i("Device", "ElevatorDetect is applied for xh api ");
                return;
            }
        } catch (ClassNotFoundException e) {
        }
        // The view model is built only on this path, and the pollers check it for null and return
        // when it is missing.
        gpioViewModel = new GpioViewModel();
        binding.setGpioViewModel(gpioViewModel);
        // All twenty buttons share one listener, which tells them apart by view id.
        binding.btnDown1.setOnClickListener(onClickListener1);
        binding.btnUp1.setOnClickListener(onClickListener1);
        binding.btnLower1.setOnClickListener(onClickListener1);
        binding.btnUpper1.setOnClickListener(onClickListener1);
        binding.btnSwitchInput1.setOnClickListener(onClickListener1);

        binding.btnDown2.setOnClickListener(onClickListener1);
        binding.btnUp2.setOnClickListener(onClickListener1);
        binding.btnLower2.setOnClickListener(onClickListener1);
        binding.btnUpper2.setOnClickListener(onClickListener1);
        binding.btnSwitchInput2.setOnClickListener(onClickListener1);

        binding.btnDown3.setOnClickListener(onClickListener1);
        binding.btnUp3.setOnClickListener(onClickListener1);
        binding.btnLower3.setOnClickListener(onClickListener1);
        binding.btnUpper3.setOnClickListener(onClickListener1);
        binding.btnSwitchInput3.setOnClickListener(onClickListener1);

        binding.btnDown4.setOnClickListener(onClickListener1);
        binding.btnUp4.setOnClickListener(onClickListener1);
        binding.btnLower4.setOnClickListener(onClickListener1);
        binding.btnUpper4.setOnClickListener(onClickListener1);
        binding.btnSwitchInput4.setOnClickListener(onClickListener1);
    }

    public View.OnClickListener onClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Row n drives GPIO index n-1: down writes 0, up writes 1 and switchInput writes 2.
            if (id == R.id.btn_down1) {
                setGpio(0, 0);
            } else if (id == R.id.btn_up1) {
                setGpio(0, 1);
            } else if (id == R.id.btn_lower1) {
                // lower pulses the line by writing 1, waiting 500 ms and then writing 0, and upper
                // does the reverse, 0 then 1. The wait runs on the thread that delivers the click.
                setGpio(0, 1);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(0, 0);
            } else if (id == R.id.btn_upper1) {
                setGpio(0, 0);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(0, 1);
            } else if (id == R.id.btn_switchInput1) {
                setGpio(0, 2);
            } else if (id == R.id.btn_down2) {
                setGpio(1, 0);
            } else if (id == R.id.btn_up2) {
                setGpio(1, 1);
            } else if (id == R.id.btn_lower2) {
                setGpio(1, 1);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(1, 0);
            } else if (id == R.id.btn_upper2) {
                setGpio(1, 0);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(1, 1);
            } else if (id == R.id.btn_switchInput2) {
                setGpio(1, 2);
            } else if (id == R.id.btn_down3) {
                setGpio(2, 0);
            } else if (id == R.id.btn_up3) {
                setGpio(2, 1);
            } else if (id == R.id.btn_lower3) {
                setGpio(2, 1);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(2, 0);
            } else if (id == R.id.btn_upper3) {
                setGpio(2, 0);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(2, 1);
            } else if (id == R.id.btn_switchInput3) {
                setGpio(2, 2);
            } else if (id == R.id.btn_down4) {
                setGpio(3, 0);
            } else if (id == R.id.btn_up4) {
                setGpio(3, 1);
            } else if (id == R.id.btn_lower4) {
                setGpio(3, 1);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(3, 0);
            } else if (id == R.id.btn_upper4) {
                setGpio(3, 0);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setGpio(3, 1);
            } else if (id == R.id.btn_switchInput4) {
                setGpio(3, 2);
            }
        }
    };

    private int readGpio(int gpioIndex) {
        // Returns -1 for any board API that is not XHApi, and a poller shows that value as the
        // text "-1".
        if (BoardUtil.boardApi instanceof XHApi) {
            return ((XHApi) BoardUtil.boardApi).readGpioValue(gpioIndex);
        }
        return -1;
    }

    private void setGpio(int gpioIndex, int gpioValue) {
        if (BoardUtil.boardApi instanceof XHApi) {
            ((XHApi) BoardUtil.boardApi).setGpioValue(gpioIndex, gpioValue);
        }
    }

    /**
     * Polls one line: it reads the line, stores the value as text in the matching field of
     * gpioViewModel, sleeps 200 ms and repeats until stop() is called.
     */
    class GpioInputTest implements Runnable {
        private int gpioIndex;
        /**
         * Each runnable has its own flag, separate from the fragment field of the same name. Once
         * stop() clears it, run() exits at its next check, so a stopped runnable is replaced
         * rather than restarted.
         */
        private boolean gpioDetectRunning = true;

        public GpioInputTest(int index) {
            gpioIndex = index;
        }

        @Override
        public void run() {
            while (gpioDetectRunning) {
                // no view model when the board is not supported
                if (gpioViewModel == null) {
                    return;
                }
                int value = readGpio(gpioIndex);
                // An index outside 0 to 3 matches no case, so the value is read but not shown.
                switch (gpioIndex) {
                    case 0:
                        gpioViewModel.gpio0Value.set(String.valueOf(value));
                        break;
                    case 1:
                        gpioViewModel.gpio1Value.set(String.valueOf(value));
                        break;
                    case 2:
                        gpioViewModel.gpio2Value.set(String.valueOf(value));
                        break;
                    case 3:
                        gpioViewModel.gpio3Value.set(String.valueOf(value));
                        break;
                }
                // An interrupt only cuts the sleep short, and the loop goes on while the flag is
                // set.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void stop() {
            gpioDetectRunning = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // New runnables are needed because each one stopped in onPause keeps its flag false, so
        // every resume starts four new threads.
        gpioInputTest0 = new GpioInputTest(0);
        gpioInputTest1 = new GpioInputTest(1);
        gpioInputTest2 = new GpioInputTest(2);
        gpioInputTest3 = new GpioInputTest(3);
        new Thread(gpioInputTest0).start();
        new Thread(gpioInputTest1).start();
        new Thread(gpioInputTest2).start();
        new Thread(gpioInputTest3).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only asks the loops to end, and each thread finishes once it next checks its flag,
        // after its current read and sleep.
        gpioInputTest0.stop();
        gpioInputTest1.stop();
        gpioInputTest2.stop();
        gpioInputTest3.stop();
    }

    /**
     * Holds the latest read of each line as text. The layout binds to these fields through
     * setGpioViewModel, so each set() from a poller notifies the binding.
     */
    public class GpioViewModel {
        public ObservableField<String> gpio0Value = new ObservableField<>();
        public ObservableField<String> gpio1Value = new ObservableField<>();
        public ObservableField<String> gpio2Value = new ObservableField<>();
        public ObservableField<String> gpio3Value = new ObservableField<>();

        public GpioViewModel() {
        }
    }
}
