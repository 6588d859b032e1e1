/*
 * Shows a modal dialog where the user picks one of four output modes with mutually exclusive
 * checkboxes and sets the spinners for that mode. On confirm it saves the choices through Setting
 * and sends them to the board through XHApi, then reboots. The layout is inflated in onCreateView
 * and wrapped in a MaterialDialog that onViewCreated shows. onResume then fills it in order:
 * spinner adapters first, then selections and the checked box restored from stored Setting values,
 * then the checkbox listener. The showXHType field is shared by the listener, onResume and the
 * confirm callback, and mapping helpers convert between spinner rows and stored strings.
 */
package com.cytadex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.DialogScreenresolutionconfigBinding;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalThreadPool;

//屏幕配置（选择输出源）
public class ScreenResolutionFragment extends Fragment {

    /**
     * Set in onCreateView and read by every later step, so onViewCreated, onResume and the
     * callbacks all depend on onCreateView having run first.
     */
    private DialogScreenresolutionconfigBinding dialogScreenresolutionconfigBinding;
    
    /**
     * Built and shown in onViewCreated and dismissed in onDestroyView; it stays null until
     * onViewCreated runs, which is why onDestroyView checks it.
     */
    private MaterialDialog screenresolutionConfigDialog;
    
    /**
     * Holds the checked mode: "1" for checkboxDpb, "2" for checkboxLvds, "3" for checkboxVbyone
     * and "4" for checkboxPinjie. It starts empty, onResume overwrites it from Setting, and the
     * confirm callback branches on it.
     */
    private String showXHType = "";
    /**
     * Makes the four checkboxes act as a radio group: checking one unchecks the other three and
     * records its code. Each of those unchecks calls back into this listener with isChecked false,
     * and that call is ignored. Unchecking the current box by hand also leaves showXHType
     * unchanged, so the last box checked is still the mode applied on confirm.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int id = buttonView.getId();
                if (id == R.id.checkbox_dpb){
                    dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(false);
                    showXHType = "1";
                }else if(id == R.id.checkbox_lvds){
                    dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(false);
                    showXHType = "2";
                }else if(id == R.id.checkbox_vbyone){
                    dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(false);
                    showXHType = "3";
                }else if (id == R.id.checkbox_pinjie){
                    dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(false);
                    dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(false);
                    showXHType = "4";
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the root is returned to the fragment here, and
        // onViewCreated also uses the same root as the dialog's custom view.
        dialogScreenresolutionconfigBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_screenresolutionconfig , container , false);
        return dialogScreenresolutionconfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because autoDismiss(false) is set below, the buttons do not close the dialog by
        // themselves, so every path that should close it calls dismiss explicitly.
        screenresolutionConfigDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogScreenresolutionconfigBinding.getRoot(), false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The mode is saved before branching, even when it matches no branch. For
                        // example, if it is still empty because no box was ever checked, nothing
                        // else is saved and the dialog stays open because no branch dismisses it.
                        Setting.setStringItem("showXHType", showXHType);
                        if (showXHType.equals("1")) {
                            // Converts the spinner row to the stored input type. Rows 0 and 1
                            // become 1 and 2, row 2 becomes 13, and rows 3 to 12 keep their
                            // number.
                            final String hdmiInputType = String.valueOf(positionToHdmiInputType(dialogScreenresolutionconfigBinding.resolutionSpinner.getSelectedItemPosition()));
                            Setting.setStringItem("hdmiInputType", hdmiInputType);
                            dialog.dismiss();
                            // The new input type reaches the board only when the version string
                            // contains "XH3588". On any other version the value is just stored and
                            // no reboot follows.
                            if(DataSource.getInstance().getNkversion().contains("XH3588")){
                                // Runs on the pool thread because the two sleeps block for 8
                                // seconds in total, and doing that on the UI thread would freeze
                                // the screen.
                                GlobalThreadPool.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // If the thread is interrupted during either sleep,
                                            // the RuntimeException leaves run, so the later board
                                            // calls and the reboot are skipped.
                                            Thread.sleep(4000);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }
                                        ((XHApi)BoardUtil.boardApi).setHdmiInputType2Detail("1", "0");
                                        ((XHApi)BoardUtil.boardApi).setHdmiInputType(hdmiInputType);
                                        try {
                                            Thread.sleep(4000);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }
                                        // Reboots after the second pause. The values saved through
                                        // Setting above are what onResume reads back the next time
                                        // the dialog is built.
                                        GlobalFunc.reboot();
                                    }
                                });
                            }
                        }else if (showXHType.equals("2")) {
                            // Both LVDS values are stored as raw row indices, which the
                            // two-argument setSelection in onResume uses directly as rows.
                            final String lvdsLvdsMode = String.valueOf(dialogScreenresolutionconfigBinding.spinnerLvdsshowformat.getSelectedItemPosition());
                            final String lvdsBklpo = String.valueOf(dialogScreenresolutionconfigBinding.spinnerLvdsbacklightpolarity.getSelectedItemPosition());
                            Setting.setStringItem("lvdsLvdsMode", lvdsLvdsMode);
                            Setting.setStringItem("lvdsBklpo", lvdsBklpo);
                            dialog.dismiss();
                            // On "XH3588" only setLvds is called. On "XH3576" setScreenType("4")
                            // is called first, then setLvds. On any other version the values are
                            // only stored.
                            if(DataSource.getInstance().getNkversion().contains("XH3588")){
                                GlobalThreadPool.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((XHApi)BoardUtil.boardApi).setLvds(lvdsLvdsMode, lvdsBklpo);
                                        try {
                                            Thread.sleep(4000);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }

                                        GlobalFunc.reboot();
                                    }
                                });
                            }else if(DataSource.getInstance().getNkversion().contains("XH3576")){
                                // The screen type is set before the LVDS parameters, then the
                                // board is rebooted after a 4000 ms pause.
                                GlobalThreadPool.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((XHApi)BoardUtil.boardApi).setScreenType("4");
                                        ((XHApi)BoardUtil.boardApi).setLvds(lvdsLvdsMode, lvdsBklpo);
                                        try {
                                            Thread.sleep(4000);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }
                                        GlobalFunc.reboot();
                                    }
                                });
                            }
                        }else if (showXHType.equals("3")) {
                            // The data order maps rows 0, 1 and any other row to "2", "3" and "4".
                            // The resolution below maps rows 0, 1 and any other row to "2", "1"
                            // and "0". The remaining three values are raw row indices.
                            final String vbyoneDataOrder = positionToDataorder(dialogScreenresolutionconfigBinding.spinnerVbyoneghostconfiguration.getSelectedItemPosition());
                            final String vbyoneDivisionMode = String.valueOf(dialogScreenresolutionconfigBinding.spinnerVbyonepatritionconfiguration.getSelectedItemPosition());
                            final String vbyoneFrmFst = String.valueOf(dialogScreenresolutionconfigBinding.spinnerVbyoneresetsignal.getSelectedItemPosition());
                            final String vbyoneBklpo = String.valueOf(dialogScreenresolutionconfigBinding.spinnerVbyonebacklightpolarity.getSelectedItemPosition());
                            final String vbyoneResolution = positionToVbyoneResolution(dialogScreenresolutionconfigBinding.spinnerVbyoneresolution.getSelectedItemPosition());
                            Setting.setStringItem("vbyoneDataOrder", vbyoneDataOrder);
                            Setting.setStringItem("vbyoneDivisionMode", vbyoneDivisionMode);
                            Setting.setStringItem("vbyoneFrmFst", vbyoneFrmFst);
                            Setting.setStringItem("vbyoneBklpo", vbyoneBklpo);
                            Setting.setStringItem("vbyoneResolution", vbyoneResolution);
                            dialog.dismiss();
                            // Uses the same version split as the LVDS branch. On "XH3576"
                            // setScreenType("2") runs first, then setVbyone with all five values
                            // in the same order they were stored.
                            if(DataSource.getInstance().getNkversion().contains("XH3588")){
                                GlobalThreadPool.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((XHApi)BoardUtil.boardApi).setVbyone(vbyoneDataOrder,vbyoneDivisionMode,vbyoneFrmFst,vbyoneBklpo,vbyoneResolution);
                                        try {
                                            Thread.sleep(4000);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }
                                        GlobalFunc.reboot();
                                    }
                                });
                            }else if(DataSource.getInstance().getNkversion().contains("XH3576")){
                                GlobalThreadPool.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((XHApi)BoardUtil.boardApi).setScreenType("2");
                                        ((XHApi)BoardUtil.boardApi).setVbyone(vbyoneDataOrder,vbyoneDivisionMode,vbyoneFrmFst,vbyoneBklpo,vbyoneResolution);
                                        try {
                                            Thread.sleep(4000);
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }
                                        GlobalFunc.reboot();
                                    }
                                });
                            }
                        }else if (showXHType.equals("4")) {
                            // Stored one-based, so row 0 saves "1" and row 3 saves "4". The
                            // transfer in onResume subtracts 1 to land on the same row again.
                            final String hdmiInputType2 = String.valueOf(dialogScreenresolutionconfigBinding.resolutionSpinner2.getSelectedItemPosition()+1);
                            Log.i("Test20240730", "XHApi setHdmiInputType2 11"+hdmiInputType2);
                            Setting.setStringItem("hdmiInputType2", hdmiInputType2);
                            dialog.dismiss();
                            // Unlike the other modes, this branch does not check the version
                            // string, so setHdmiInputType2 and the reboot run on every board.
                            GlobalThreadPool.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("Test20240730", "XHApi setHdmiInputType2 112"+hdmiInputType2);
                                    ((XHApi)BoardUtil.boardApi).setHdmiInputType2(hdmiInputType2);
                                    try {
                                        Thread.sleep(4000);
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }
                                    GlobalFunc.reboot();
                                }
                            });
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog must be dismissed here because autoDismiss(false) stops the
                        // Cancel button from closing it; no setting is changed.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();
        // Fixes the window at 710 by 410 dp, converted to pixels for the screen density. The size
        // is set after build so the dialog already has a window.
        screenresolutionConfigDialog.getWindow().setLayout(CommonUtil.dp2px(getContext(), 710), CommonUtil.dp2px(getContext(), 410));
        screenresolutionConfigDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog together with the fragment's view so it does not stay on screen after
        // the fragment is gone.
        if (screenresolutionConfigDialog != null) {
            screenresolutionConfigDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every resume, so the adapters are rebuilt and the selections reloaded
        // from Setting each time, which discards spinner changes that were never confirmed. The
        // adapters must be set before the setSelection calls below, which index into them. The
        // listeners are empty; rows are read only on confirm.
        createNormalSpinner(R.array.screenresolutiontype, dialogScreenresolutionconfigBinding.resolutionSpinner, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.screenresolutiontype2, dialogScreenresolutionconfigBinding.resolutionSpinner2, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        createNormalSpinner(R.array.lvdsshowformat, dialogScreenresolutionconfigBinding.spinnerLvdsshowformat, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.lvdsbacklightpolarity, dialogScreenresolutionconfigBinding.spinnerLvdsbacklightpolarity, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.vbyoneresolution, dialogScreenresolutionconfigBinding.spinnerVbyoneresolution, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.vbyoneghostconfiguration, dialogScreenresolutionconfigBinding.spinnerVbyoneghostconfiguration, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.vbyonepatritionconfiguration, dialogScreenresolutionconfigBinding.spinnerVbyonepatritionconfiguration, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.vbyonebacklightpolarity, dialogScreenresolutionconfigBinding.spinnerVbyonebacklightpolarity, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createNormalSpinner(R.array.vbyoneresetsignal, dialogScreenresolutionconfigBinding.spinnerVbyoneresetsignal, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores each spinner from its stored string. The two-argument form treats the string as
        // the row index itself.
        setSelection("lvdsLvdsMode", dialogScreenresolutionconfigBinding.spinnerLvdsshowformat);
        setSelection("lvdsBklpo", dialogScreenresolutionconfigBinding.spinnerLvdsbacklightpolarity);
        // Inverse of positionToDataorder: "2" selects row 0 and "3" selects row 1. Any other
        // string, including "4" and an empty value, selects row 2.
        setSelection("vbyoneDataOrder", dialogScreenresolutionconfigBinding.spinnerVbyoneghostconfiguration, new PosTransfer() {
            @Override
            public int transfer(String s) {
                switch (s) {
                    case "2":
                        return 0;
                    case "3":
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        setSelection("vbyoneDivisionMode", dialogScreenresolutionconfigBinding.spinnerVbyonepatritionconfiguration);
        setSelection("vbyoneBklpo", dialogScreenresolutionconfigBinding.spinnerVbyonebacklightpolarity);
        setSelection("vbyoneFrmFst", dialogScreenresolutionconfigBinding.spinnerVbyoneresetsignal);
        // Inverse of positionToVbyoneResolution: "2" selects row 0 and "1" selects row 1. Any
        // other string, including "0" and an empty value, selects row 2.
        setSelection("vbyoneResolution", dialogScreenresolutionconfigBinding.spinnerVbyoneresolution, new PosTransfer() {
            @Override
            public int transfer(String s) {
                switch (s) {
                    case "1":
                        return 1;
                    case "2":
                        return 0;
                    default:
                        return 2;
                }
            }
        });
        // An empty value selects row 0. Otherwise the stored type goes through
        // hdmiInputTypeToPosition, for example "13" selects row 2 and "7" selects row 7.
        setSelection("hdmiInputType", dialogScreenresolutionconfigBinding.resolutionSpinner, new PosTransfer() {
            @Override
            public int transfer(String s) {
                if (s.equals("")) {
                    return 0;
                } else {
                    return hdmiInputTypeToPosition(Integer.parseInt(s));
                }
            }
        });
        // Undoes the one-based storage: "3" selects row 2, and an empty value selects row 0.
        setSelection("hdmiInputType2", dialogScreenresolutionconfigBinding.resolutionSpinner2, new PosTransfer() {
            @Override
            public int transfer(String s) {
                if (s.equals("")) {
                    return 0;
                } else {
                    return Integer.parseInt(s)-1;
                }
            }
        });
        // Repeats the two HDMI selections made just above. parseInt throws on an empty value, and
        // the catch then skips the rest of the block. So when hdmiInputType is empty the second
        // line never runs, and the earlier selections stay in place.
        try {
            int position = hdmiInputTypeToPosition(Integer.parseInt(Setting.getStringItem("hdmiInputType")));
            dialogScreenresolutionconfigBinding.resolutionSpinner.setSelection(position);
            position = Integer.parseInt(Setting.getStringItem("hdmiInputType2"))-1;
            dialogScreenresolutionconfigBinding.resolutionSpinner2.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the checked box before the listener is attached below. On the first resume no
        // listener exists yet. On later resumes the listener fires but records the same code. A
        // stored value outside "1" to "4" leaves all boxes as they were.
        showXHType = Setting.getStringItem("showXHType");
        switch (showXHType){
            case "1":
                dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(true);
                dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(false);
                break;
            case "2":
                dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(true);
                dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(false);
                break;
            case "3":
                dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(true);
                dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(false);
                break;
            case "4":
                dialogScreenresolutionconfigBinding.checkboxDpb.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxLvds.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxVbyone.setChecked(false);
                dialogScreenresolutionconfigBinding.checkboxPinjie.setChecked(true);
                break;
        }

        // The listener is attached last so that restoring the boxes above cannot run the
        // mutual-unchecking logic on the first resume.
        dialogScreenresolutionconfigBinding.checkboxDpb.setOnCheckedChangeListener(onCheckedChangeListener);
        dialogScreenresolutionconfigBinding.checkboxLvds.setOnCheckedChangeListener(onCheckedChangeListener);
        dialogScreenresolutionconfigBinding.checkboxVbyone.setOnCheckedChangeListener(onCheckedChangeListener);
        dialogScreenresolutionconfigBinding.checkboxPinjie.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Loads the string-array resource into an ArrayAdapter with the platform's simple_spinner_item
     * row layout. Each call replaces the spinner's previous adapter and listener.
     */
    private void createNormalSpinner(int id, Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        String[] types = getContext().getResources().getStringArray(id);
        spinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, types));
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Converts a stored Setting string to a spinner row for the three-argument setSelection, for
     * stored values that are not plain row indices.
     */
    private interface PosTransfer {
        int transfer(String s);
    }

    /**
     * The stored value is used directly as the row index. An empty stored value selects row 0;
     * any other value must parse as an int, or parseInt throws NumberFormatException.
     */
    private void setSelection(String name, Spinner spinner) {
        String value = Setting.getStringItem(name);
        spinner.setSelection(value.equals("") ? 0 : Integer.parseInt(value));
    }

    /**
     * The stored string is passed to transfer unchanged, so each implementation must handle an
     * empty value itself, as the HDMI ones do.
     */
    private void setSelection(String name, Spinner spinner, PosTransfer posTransfer) {
        spinner.setSelection(posTransfer.transfer(Setting.getStringItem(name)));
    }

    /**
     * Maps a stored input type to a spinner row. 1 and 2 become rows 0 and 1, 3 to 12 keep their
     * number, and 13 becomes row 2. Any other value falls back to row 0, for example 0 or 20.
     */
    private int hdmiInputTypeToPosition(int hdmivalue) {
        if (hdmivalue == 1 || hdmivalue == 2) {
            return hdmivalue - 1;
        } else if (hdmivalue >= 3 && hdmivalue <= 12) {
            return hdmivalue;
        } else if (hdmivalue == 13) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Inverse of hdmiInputTypeToPosition for rows 0 to 12: row 0 gives 1, row 2 gives 13, and row
     * 5 gives 5. Rows above 12 are returned unchanged.
     */
    private int positionToHdmiInputType(int position) {
        if (position == 0 || position == 1) {
            return position + 1;
        } else if (position >= 3 && position <= 12) {
            return position;
        } else if (position == 2) {
            return 13;
        } else {
            return position;
        }
    }

    /**
     * Converts a spinner row to the data-order code sent to setVbyone. Rows past 1 all give "4",
     * which the transfer in onResume maps back to row 2.
     */
    private String positionToDataorder(int position) {
        String defaultValue;
        switch (position) {
            case 0:
                defaultValue = "2";
                break;
            case 1:
                defaultValue = "3";
                break;
            default:
                defaultValue = "4";
                break;
        }
        return defaultValue;
    }

    /**
     * Converts a spinner row to the resolution code sent to setVbyone. Row 0 gives "2", row 1
     * gives "1", and any later row gives "0", which onResume maps back to row 2.
     */
    private String positionToVbyoneResolution(int position) {
        String defaultValue;
        switch (position) {
            case 0:
                defaultValue = "2";
                break;
            case 1:
                defaultValue = "1";
                break;
            default:
                defaultValue = "0";
                break;
        }
        return defaultValue;
    }
}
