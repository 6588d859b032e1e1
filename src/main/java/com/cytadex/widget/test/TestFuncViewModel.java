/*
 * Keeps a stack of test pages that are shown one at a time in a single fragment container, and
 * tells a listener when the set of pages opens or closes. Page requests arrive as Integer tags
 * under the Messenger key "TestFuncViewModel_show_testfragment". The consumer registered in the
 * constructor looks each tag up in a map of fragment instances built once, replaces the container
 * content and pushes the tag. The return button and back() pop the stack and bring back the page
 * now on top, or call onDismiss when no page is left. show() and show2() start the flow from one
 * of two catalogue tags.
 */
package com.cytadex.widget.test;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;

import java.util.HashMap;
import java.util.Stack;

public class TestFuncViewModel {
    public static final int FRAG_CATA_TAG = 1;
    public static final int FRAG_SERIAL_TAG = 2;
    public static final int FRAG_ICCID_TAG = 3;
    public static final int FRAG_PRINTER_TAG = 4;
    public static final int FRAG_GPIO_TAG = 5;
    public static final int FRAG_SCREEN_TAG = 6;
    public static final int FRAG_SOUND_TAG = 7;
    public static final int FRAG_DENSITY_TAG = 8;
    public static final int FRAG_TTCARD_TAG = 9;
    public static final int FRAG_FACE_TAG = 10;
    public static final int FRAG_DNPPRINTER_TAG = 11;
    public static final int FRAG_SFACE_TAG = 12;
    public static final int FRAG_CAMERA_TAG = 13;
    public static final int FRAG_WEITU_ZK_TAG = 14;
    public static final int FRAG_CATA2_TAG = 15;
    public static final int FRAG_DUIHUAN_TAG = 16;
    public static final int FRAG_SCOREBANK_TAG = 17;
    private int currentLevel = 0;
    private RelativeLayout root;
    private int fragmentContainerId;
    private FragmentActivity activity;
    private Fragment fragment;
    /**
     * Holds the tags of opened pages, oldest at the bottom, and the top is taken as the page on
     * screen. When a single entry remains it is the root page, and popping it closes the whole
     * set.
     */
    private Stack<Integer> tagStack = new Stack<>();

    /**
     * Holds one fragment per tag, created in the constructor and reused on every visit, so the
     * isAdded() checks below refer to the same object that was shown before.
     */
    private HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();
    private TestFuncListener testFuncListener;
    public int getFragmentContainerId() {
        return fragmentContainerId;
    }

    public TestFuncViewModel(FragmentActivity activity, RelativeLayout root, int fragmentcontainerId, TestFuncListener listener) {
        this.activity = activity;
        this.root = root;
        this.fragmentContainerId = fragmentcontainerId;
        testFuncListener = listener;

        ImageView imgReturn = root.findViewById(R.id.img_testreturn);
        imgReturn.setOnClickListener(onClickListenerReturn);

        fragmentHashMap.put(FRAG_CATA2_TAG, new TestCatalogue2Fragment());
        fragmentHashMap.put(FRAG_CATA_TAG, new TestCatalogueFragment());
        fragmentHashMap.put(FRAG_SERIAL_TAG, new TestSerialPortFragment());
        fragmentHashMap.put(FRAG_ICCID_TAG, new TestIccidFragment());
        fragmentHashMap.put(FRAG_PRINTER_TAG, new TestPrinterFragment());
        fragmentHashMap.put(FRAG_GPIO_TAG, new TestGpioFragment());
        fragmentHashMap.put(FRAG_SCREEN_TAG, new TestScreenFragment());
        fragmentHashMap.put(FRAG_SOUND_TAG, new TestSoundFragment());
        fragmentHashMap.put(FRAG_DENSITY_TAG, new TestDensityFragment());
        fragmentHashMap.put(FRAG_TTCARD_TAG, new TestTTCardFragment());
        fragmentHashMap.put(FRAG_FACE_TAG, new TestFaceFragment());
        fragmentHashMap.put(FRAG_DNPPRINTER_TAG, new TestDNPPrinterFragment());
        fragmentHashMap.put(FRAG_SFACE_TAG, new TestSFaceFragment());
        fragmentHashMap.put(FRAG_CAMERA_TAG, new TestCameraFragment());
        fragmentHashMap.put(FRAG_WEITU_ZK_TAG, new TestWeiTuZKFragment());
        fragmentHashMap.put(FRAG_DUIHUAN_TAG, new TestDuihuanFragment());
        fragmentHashMap.put(FRAG_SCOREBANK_TAG, new TestScoreBankFragment());
        // A tag that is not in fragmentHashMap is only logged, and it changes neither the stack
        // nor the screen.
        Messenger.getDefault().register(this, "TestFuncViewModel_show_testfragment", Integer.class, new Consumer<Integer>() {
            @Override
            public void call(Integer tag) {
                // [TestNav] 埋点: 收到测试页跳转请求
                Log.i("Test20250114", "[TestNav] 收到消息 tag=" + tag
                        + " 栈=" + tagStack
                        + " fmDestroyed=" + activity.getSupportFragmentManager().isDestroyed()
                        + " fmStateSaved=" + activity.getSupportFragmentManager().isStateSaved()
                        + " backStackCount=" + activity.getSupportFragmentManager().getBackStackEntryCount());
                if (fragmentHashMap.containsKey(tag)) {
                    fragment = fragmentHashMap.get(tag);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // A replace still pending would otherwise be read as the page on screen.
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (fragment != null) {
                        // 栈顶已是该tag, 不重复入栈
                        if (!tagStack.isEmpty() && tagStack.peek().equals(tag)) {
                            // [TestNav] 埋点: 拒绝重复入栈
                            Log.i("Test20250114", "[TestNav] 拒绝重复入栈 tag=" + tag + " 栈=" + tagStack
                                    + " fragAdded=" + fragment.isAdded()
                                    + " fragVisible=" + fragment.isVisible());
                            // Leaving here drops the transaction begun above without committing
                            // it. For example, with the stack at [1, 5], a second request for tag
                            // 5 leaves both the stack and the screen unchanged.
                            return;
                        }
                        // 已添加的fragment不replace, 仅同步栈
                        if (fragment.isAdded()) {
                            Log.i("Test20250114", "[TestNav] 目标fragment已添加, 仅同步栈不replace tag=" + tag
                                    + " frag=" + fragment.getClass().getSimpleName()
                                    + " fragVisible=" + fragment.isVisible() + " 栈=" + tagStack);
                            // The fragment is already attached, so only the stack moves and no
                            // transaction runs. The next return press pops this tag again.
                            tagStack.push(tag);
                            return;
                        }
                        // [TestNav] 埋点: 正常跳转
                        Log.i("Test20250114", "[TestNav] 切换页面 tag=" + tag + " frag=" + fragment.getClass().getSimpleName()
                                + " fragDetached=" + fragment.isDetached() + " 栈=" + tagStack);
                        // For example, from stack [1] a request for tag 5 swaps the catalogue for
                        // the fragment mapped to 5, and the stack becomes [1, 5]. The catalogue is
                        // removed from the container, which is why returning to it later goes
                        // through the replace branch of the return listener.
                        transaction.replace(fragmentcontainerId, fragment);
                        tagStack.push(tag);
                    }
                    // commitAllowingStateLoss lets the replace run even after the activity has
                    // saved its state, where commit() would throw, at the cost that the change may
                    // be lost on restore.
                    transaction.commitAllowingStateLoss();
                    // [TestNav] 埋点: commit已提交
                    Log.i("Test20250114", "[TestNav] commit已提交 tag=" + tag + " 栈=" + tagStack);
                } else {
                    // [TestNav] 埋点: tag未注册, 跳转无效
                    Log.i("Test20250114", "[TestNav] tag未注册到fragmentHashMap tag=" + tag);
                }
            }
        });
    }

    public void unregister(){
        // Undoes the constructor's register call, which is keyed by this instance.
        Messenger.getDefault().unregister(this);
    }

    public void show() {
        // Sends the catalogue tag through the same message path as any other page request and then
        // notifies the listener. If the catalogue is already on top, the request is refused but
        // onShow still fires.
        Messenger.getDefault().send(FRAG_CATA_TAG, "TestFuncViewModel_show_testfragment");
        if (testFuncListener!=null)
            testFuncListener.onShow();
    }

    public void show2() {
        Messenger.getDefault().send(FRAG_CATA2_TAG, "TestFuncViewModel_show_testfragment");
        if (testFuncListener!=null)
            testFuncListener.onShow();
    }

    /**
     * 执行与返回键相同的返回逻辑
     */
    public void back() {
        // The listener never reads its View argument, so passing null is fine.
        onClickListenerReturn.onClick(null);
    }

    /**
     * 测试页返回键监听，用于返回上一级测试页，页面栈保存在tagStack中
     */
    public View.OnClickListener onClickListenerReturn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // [TestNav] 埋点: 返回键触发, 记录当前栈
            Log.i("Test20250114", "[TestNav] 返回触发 tagStack=" + tagStack);
            if (tagStack.isEmpty()) {
                if (testFuncListener!=null){
                    testFuncListener.onDismiss();
                }
                return;
            }

            // For example, with stack [1, 5] this pops 5 and leaves [1], and the catalogue is put
            // back. A further press pops 1, finds the stack empty and calls onDismiss rather than
            // leaving an empty container.
            int poptag = tagStack.pop();
            // [TestNav] 埋点: 弹出栈顶并记录
            Log.i("Test20250114", "[TestNav] 弹出 tag=" + poptag + " 剩余栈=" + tagStack);

            if (tagStack.isEmpty()) { // 栈空关闭窗口
                if (testFuncListener!=null){
                    testFuncListener.onDismiss();
                }
                return;
            } else {
                Fragment fragment1 = fragmentHashMap.get(tagStack.peek());
                // Flushes any queued replace so that isAdded() reflects the real state of the page
                // being returned to.
                activity.getSupportFragmentManager().executePendingTransactions();
                if (fragment1!=null) {
                    // 返回目标已添加时不replace, 仅打印
                    if (fragment1.isAdded()) {
                        Log.i("Test20250114", "[TestNav] 返回目标已添加, 不同步, 仅打印 f="
                                + fragment1.getClass().getSimpleName()
                                + " fragVisible=" + fragment1.isVisible());
                        // Nothing is committed here, so the popped tag is gone from the stack
                        // while the screen stays as it is.
                        return;
                    } else {
                        // [TestNav] 埋点: 返回时恢复目标fragment
                        Log.i("Test20250114", "[TestNav] 返回 replace 到 tag=" + tagStack.peek() + " frag=" + fragment1.getClass().getSimpleName());
                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(fragmentContainerId, fragment1)
                                .commitAllowingStateLoss();
                    }
                } else {
                    // [TestNav] 埋点: 返回目标fragment为null
                    Log.i("Test20250114", "[TestNav] 返回目标为null tag=" + tagStack.peek());
                }
            }
            Log.i("Test20250701", "activity pop back");
        }
    };

    /**
     * Callbacks to the owner: onShow follows show() or show2(), and onDismiss fires when a return
     * press finds no page left below.
     */
    public interface TestFuncListener {
        void onDismiss();

        void onShow();
    }
}
