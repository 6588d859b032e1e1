/*
 * Lets the user choose one audio input from the attached USB audio devices plus a fixed last
 * entry, and choose the audio output routing. Both choices are stored as persist.sys.audio.*
 * system properties (mic, mic_vid, speakerOrhdmi) and then the device is rebooted through su. The
 * static helpers setMicInfo and genSetInfo write and read the same properties as JSON strings, so
 * they work without the fragment. The fragment inflates its layout in onCreateView, wraps that
 * view in a MaterialDialog in onViewCreated, and shows the dialog on every onResume. Confirming
 * runs doResult, closes Setting and reboots.
 */
package com.cytadex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MicSwitch extends Fragment {

    /**
     * Inflated once in onCreateView and passed to the dialog as its custom view in onViewCreated,
     * so onCreateView must run first.
     */
    private View rootView = null;

    private CheckBox hdmi = null;

    private CheckBox ear = null;

    private CheckBox spk = null;

    /**
     * Filled with one radio button per usbMic entry by freshUsbMicLst; doResult reads the checked
     * button back from it.
     */
    private RadioGroup audGrp = null;

    /**
     * Built in onViewCreated, shown on each onResume and dismissed in onDestroyView.
     */
    private MaterialDialog micSwitchDlg;

    /**
     * Context kept from the inflater so the dialog callbacks can list and select devices after
     * onCreateView returns.
     */
    private Context ctx = null;

    /**
     * One selectable input: vid and pid are the USB vendor and product ids, both 0 for the fixed
     * last entry, and use is 1 for the entry currently selected, else 0.
     */
    static public class usbMic {
        public int pid = 0;
        public int vid = 0;
        public int use = 0;

        public String device = null;
        public String manufacturer = null;
        public String product = null;
    }

    /**
     * Applies a JSON request whose audioInput array holds a 'vid:...' string first and whose
     * audioOutput array holds strings marked '1' and/or '2'. Input and output are handled in
     * separate try blocks, so a bad input part still lets the outputs be stored and the reboot
     * run.
     */
    static public void setMicInfo(Context act, String setInfo) {
        try {
            JSONObject js = new JSONObject(setInfo);
            JSONArray audioInputs = js.optJSONArray("audioInput");
            JSONArray audioOutputs = js.optJSONArray("audioOutput");
            Log.i("usbMic", "=====set======"+js.toString());
            int mic = 0;
            try {
                // optJSONArray gives null for a missing audioInput key; the NullPointerException
                // is caught below and the mic properties stay unchanged.
                if (audioInputs.length() > 0) {
                    String devscrmicinfo = (String) audioInputs.get(0);
                    // Keeps the text before the first ':'; for example '1234:5678' gives vendor id
                    // 1234. A string with no ':' makes substring throw.
                    String vdid = devscrmicinfo.substring(0, devscrmicinfo.indexOf(":"));
                    mic = Integer.parseInt(vdid);
                    // A vendor id of 0 means the fixed last entry and sets mic to 0. Any other id
                    // is broadcast to the settings receiver and sets mic to 2, which getUsbmicLst
                    // treats like 0, so mic_vid decides the selection.
                    if (mic != 0) {
                        setMic(act, mic);
                        setVal("mic", "2");
                    } else {
                        setVal("mic", "0");
                    }
                    // mic_vid is stored even when it is 0, so getUsbmicLst can mark the matching
                    // entry after the reboot.
                    setVal("mic_vid", "" + mic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                boolean audiohdmi = false;
                boolean audioear = false;
                for (int i = 0; i < audioOutputs.length(); i++) {
                    String devInfo = (String) audioOutputs.get(i);
                    // A string containing '1' counts as HDMI, and only strings without a '1' are
                    // checked for '2', so '12' sets HDMI alone.
                    if (devInfo.contains("1")) audiohdmi = true;
                    else if (devInfo.contains("2")) audioear = true;

                }

                // Encodes the outputs: both gives 1, '2' alone gives 2, and HDMI alone or nothing
                // gives 0. For example ['1','2'] gives 1, ['2'] gives 2 and [] gives 0.
                int hdmiorear = 0;
                if (audiohdmi && audioear) {
                    hdmiorear = 1;
                } else if (!audiohdmi && audioear) {
                    hdmiorear = 2;
                }

                setVal("speakerOrhdmi", "" + hdmiorear);
                // Setting is closed before the reboot. A missing audioOutput key throws at the
                // loop above, so in that case neither happens.
                Setting.close();
                execShell("reboot");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the reverse JSON. audioInputs holds each getUsbmicLst entry as {id: 'vid:pid', name:
     * manufacturer, use}, and audioOutputs turns speakerOrhdmi back into '1'/'2' strings. If
     * getUsbmicLst returns null, size() throws and '{}' is returned.
     */
    static public String genSetInfo(Context act) {
        JSONObject jInfo = new JSONObject();
        try {
            ArrayList<usbMic> micLst = getUsbmicLst(act);


            JSONArray audioInputs = new JSONArray();
            for (int i = 0; i < micLst.size(); i++) {
                JSONObject js = new JSONObject();
                js.put("id", micLst.get(i).vid + ":" + micLst.get(i).pid);
                js.put("name", micLst.get(i).manufacturer);
                js.put("use", micLst.get(i).use);
                audioInputs.put(js);
            }

            JSONArray audioOutputs = new JSONArray();
            try {
                int hdmiorear = 0;
                // An unset property reads as 'unknown', so parseInt throws and audioOutputs stays
                // empty. Any number other than 0 or 1 maps to '2'.
                hdmiorear = Integer.parseInt(getVal("speakerOrhdmi"));
                if (hdmiorear == 0) {
                    audioOutputs.put("1");
                } else if (hdmiorear == 1) {
                    audioOutputs.put("1");
                    audioOutputs.put("2");
                } else {
                    audioOutputs.put("2");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            jInfo.put("audioInputs", audioInputs);
            jInfo.put("audioOutputs", audioOutputs);
            Log.i("usbMic", "======get====="+jInfo.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jInfo.toString();
    }

    /**
     * Broadcasts the first attached device whose vendor id equals micVid to the settings package's
     * XhReceiver with the XHSETUSBMIC action. Nothing is sent when no device matches, and two
     * devices from one vendor cannot be told apart.
     */
    static private void setMic(Context act, int micVid) {
        try {
            UsbManager manager = (UsbManager) act.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            for (UsbDevice device : deviceList.values()) {
                if (device.getVendorId() == micVid) {
                    Intent xhIntent = new Intent();
                    xhIntent.setClassName("com.android.settings", "com.android.settings.XhReceiver");
                    xhIntent.setAction("android.intent.action.XHSETUSBMIC");
                    xhIntent.putExtra("device", device);
                    act.sendBroadcast(xhIntent);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the devices that look like audio devices, then appends the fixed entry with vid 0. mic
     * set to 1 forces the fixed entry; otherwise a USB entry is selected when its vid equals
     * mic_vid. Returns null only if reading the devices throws.
     */
    static private ArrayList<usbMic> getUsbmicLst(Context act) {
        int rk_rl_usbmic = 0;
        int usb_mic_vid = 0;
        try {
            // Unset properties read as 'unknown', so parseInt throws and the zero defaults stay.
            String usemic = getVal("mic");
            if (usemic != null) {
                rk_rl_usbmic = Integer.parseInt(usemic);
            }
        } catch (Exception e) {
        }


        try {
            String use_usb_mic_vid = getVal("mic_vid");
            if (use_usb_mic_vid != null) {
                usb_mic_vid = Integer.parseInt(use_usb_mic_vid);
            }
        } catch (Exception e) {
        }
        try {
            ArrayList<usbMic> micLst = new ArrayList<>();
            UsbManager manager = (UsbManager) act.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext()) {
                UsbDevice usbDevice = deviceIterator.next();
                String pidmic = usbDevice.getProductName();
                boolean isaudio = false;
                for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                    int interfaceclass = usbDevice.getInterface(i).getInterfaceClass();

                    if (interfaceclass == UsbConstants.USB_CLASS_AUDIO) {
                        isaudio = true;
                        break;
                    }
                }
                // && binds tighter than ||, so this means (the name is non-null and contains
                // 'audio' in any case) or some interface has the audio class.
                if (pidmic != null && pidmic.toLowerCase().contains("audio") || isaudio) {
                    usbMic usb = new usbMic();
                    usb.pid = usbDevice.getProductId();
                    usb.vid = usbDevice.getVendorId();
                    usb.device = usbDevice.getDeviceName();
                    usb.manufacturer = usbDevice.getManufacturerName();
                    usb.product = usbDevice.getProductName();

                    // For example, mic=0 and mic_vid=1234 give use 1 to every device with vid 1234
                    // and 0 to the rest; mic=1 gives 0 to every USB entry.
                    int use = rk_rl_usbmic == 1 || usb_mic_vid != usb.vid ? 0 : 1;
                    usb.use = use;
                    micLst.add(usb);
                }
            }

            // Built-in microphone entry, always listed last
            usbMic usb = new usbMic();
            usb.pid = 0;
            usb.vid = 0;
            usb.device = "RK8316";
            usb.manufacturer = "RK8316";
            usb.product = "audio";
            // The fixed entry is selected when mic is 1, when mic_vid is 0, or when no USB audio
            // device was found. If mic_vid names a device that is absent while another is present,
            // no entry gets use 1.
            int use = rk_rl_usbmic == 1 || usb_mic_vid == 0 || micLst.size() < 1 ? 1 : 0;
            usb.use = use;
            micLst.add(usb);
            return micLst;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Reads a persist.sys.audio.* system property through reflection
    static private String getVal(String key) {
        // Stays '' if the reflective call throws and becomes 'unknown' for an unset property, so
        // the callers' null checks don't catch an unset value.
        String value = "";
        try {
            @SuppressLint("PrivateApi")
            Class<?> c = Class.forName("android.os.SystemProperties");
            // SystemProperties is reached by reflection through its (key, default) overload; for a
            // static method, invoke ignores the receiver passed in.
            Method get = c.getMethod("get", String.class, String.class);
            //noinspection UnnecessaryLocalVariable
            String defValue = "unknown";
            value =
                    (String) (get.invoke(c, "persist.sys.audio." + key, defValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Writes persist.sys.audio.<key> through the reflected SystemProperties.set. Any failure is
     * only logged, so the caller can't tell whether the value was stored.
     */
    static private void setVal(String key, String value) {

        try {
            @SuppressLint("PrivateApi")
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("set", String.class, String.class);
            get.invoke(c, "persist.sys.audio." + key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because the same view becomes the dialog's custom view.
        rootView = inflater.inflate(R.layout.dialog_micswitch, null);
        hdmi = rootView.findViewById(R.id.chk_audio_hdmi);
        ear = rootView.findViewById(R.id.chk_audio_ear);
        spk = rootView.findViewById(R.id.chk_audio_spk);
        audGrp = rootView.findViewById(R.id.grp_audio_in);
        ctx = inflater.getContext();
        try {
            int hdmiorear = 0;
            // Pre-checks the outputs from speakerOrhdmi: 0 checks HDMI, 1 checks HDMI and speaker,
            // and any other number checks speaker. An unset property throws and leaves every box
            // unchecked.
            hdmiorear = Integer.parseInt(getVal("speakerOrhdmi"));
            if (hdmiorear == 0) {
                hdmi.setChecked(true);
            } else if (hdmiorear == 1) {
                hdmi.setChecked(true);
                spk.setChecked(true);
            } else {
                spk.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        freshUsbMicLst(ctx, audGrp);
        return rootView;
    }

    /**
     * Rebuilds the group from scratch, so the neutral button can show devices attached since the
     * last call. Each tag 'manufacturer ID:pid:vid' is what doResult parses back.
     */
    private void freshUsbMicLst(Context act, RadioGroup group) {
        try {
            group.removeAllViews();
            ArrayList<usbMic> micLst = getUsbmicLst(act);
            // A null list from getUsbmicLst throws here and leaves the group empty.
            for (int i = 0; i < micLst.size(); i++) {
                usbMic usb = micLst.get(i);
                String disp = usb.manufacturer + " ID:" + usb.pid + ":" + usb.vid;
                RadioButton button = new RadioButton(act);
                button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                button.setTextColor(Color.WHITE);
                button.setText(disp);
                button.setTag(disp);
                // Ids are offset by 10 in list order, so each button has its own positive id
                // inside the group.
                button.setId(i + 10);
                if (usb.use == 1) {
                    button.setChecked(true);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(15, 5, 0, 5);
                group.addView(button, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the dialog's choices but does not reboot; the positive callback does that afterwards.
     */
    private void doResult() {
        try {
            // Only the first checked button is used. If none is checked, mic and mic_vid keep
            // their old values.
            for (int i = 0; i < audGrp.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) audGrp.getChildAt(i);
                if (radioButton.isChecked()) {
                    String disp = (String) radioButton.getTag();
                    // The tag ends with the vendor id after the last ':'
                    int micVid = Integer.parseInt(disp.substring(disp.lastIndexOf(":") + 1));
                    setMic(ctx, micVid);
                    // mic=1 makes getUsbmicLst select the fixed entry whatever mic_vid holds, and
                    // mic=0 lets mic_vid decide. For example, the tag 'X ID:5678:1234' gives vid
                    // 1234, so mic becomes 0 and mic_vid 1234.
                    setVal("mic", (micVid == 0 ? 1 : 0) + "");
                    setVal("mic_vid", "" + micVid);

                    break;
                }
            }

            int hdmiorear = 0;
            boolean audiohdmi = hdmi.isChecked();
            boolean audioear = ear.isChecked();
            boolean audiospk = spk.isChecked();
            // Same encoding as setMicInfo, driven by the HDMI and speaker boxes: both give 1,
            // speaker alone gives 2, otherwise 0.
            if (audiohdmi && audiospk) {
                hdmiorear = 1;
            } else if (!audiohdmi && audiospk) {
                hdmiorear = 2;
            }

            setVal("speakerOrhdmi", "" + hdmiorear);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TimingFragment", "onViewCreated");

        // With autoDismiss off, no button closes the dialog by itself. Confirm applies the
        // choices, dismisses, closes Setting and reboots; cancel only dismisses; the neutral
        // button rebuilds the input list and keeps the dialog open.
        micSwitchDlg = new MaterialDialog.Builder(getContext())
                .customView(rootView, false)
                .positiveText(com.cytadex.timing.R.string.confirm)
                .negativeText(com.cytadex.timing.R.string.cancel)
                .neutralText(com.cytadex.timing.R.string.fresh)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        doResult();
                        dialog.dismiss();
                        Setting.close();
                        execShell("reboot");
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        freshUsbMicLst(ctx, audGrp);
                    }
                })
                .autoDismiss(false)
                .build();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Relies on onViewCreated having built the dialog; it is shown again on every resume.
        micSwitchDlg.show();
    }

    /**
     * Starts su and writes cmd to its stdin, then closes the stream so the shell gets no further
     * input. It neither waits for the process nor reads its output, and any failure, such as su
     * being absent, is only logged.
     */
    private static void execShell(String cmd) {

        try {
            Process process = Runtime.getRuntime().exec("su");
            OutputStream outputStream = process.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.writeBytes(cmd);
            dataOutputStream.flush();
            dataOutputStream.close();
            outputStream.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so the dialog is not left showing over a
        // destroyed view.
        if (micSwitchDlg != null) {
            micSwitchDlg.dismiss();
        }
        super.onDestroyView();
    }
}
