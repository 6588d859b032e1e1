/*
 * Walks the user through a three-step picker: grade, then class, then student. Each list is
 * fetched from PlayDuiHuan.DHApiHandler and shown in a two-column grid through one GradeAdapter,
 * whose type field decides which JSON keys each row reads. The selection lives on the DHApiHandler
 * singleton. Tapping a row stores its id and name there and loads the next level, while
 * refreshGrade and refreshClass null out the level they reopen, so the back button can tell from
 * those nulls where the user is. Picking a student loads that student's stored face features from
 * the local AclDatabase on a worker thread and, if any parse, swaps in DHFaceLogin2Fragment.
 */
package com.cytadex.widget.duihuan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.database.acldb.AclDatabase;
import com.cytadex.database.acldb.dao.AclDao;
import com.cytadex.database.acldb.entity.AclEntity;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHAccountFragment extends Fragment {
    /**
     * Bound to the main looper so the worker thread started by a student tap can post navigation
     * and toasts back to the UI thread.
     */
    private Handler handler;
    private TextView tvGrade;
    private TextView tvClass;
    private TextView tvStudent;
    private RecyclerView rvList;
    /**
     * One adapter instance serves all three levels; setData swaps its rows and type instead of a
     * new adapter being created per level.
     */
    private GradeAdapter gradeAdapter;
    private Button backBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.play_duihuan_account, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new Handler(Looper.getMainLooper());
        tvGrade = view.findViewById(R.id.tv_dh_account_grade);
        tvClass = view.findViewById(R.id.tv_dh_account_class);
        tvStudent = view.findViewById(R.id.tv_dh_account_student);

        tvGrade.setText(getResources().getString(R.string.play_duihuan_account_selectgrade));
        tvGrade.setOnClickListener(onClickListener);
        tvClass.setOnClickListener(onClickListener);
        tvStudent.setOnClickListener(onClickListener);

        rvList = view.findViewById(R.id.rv_dh_account_list);
        // Two columns. The adapter is not attached here but on the first successful list fetch, so
        // the grid stays empty until the grade request answers.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        gradeAdapter = new GradeAdapter();

        backBtn = view.findViewById(R.id.btn_dh_back);
        backBtn.setOnClickListener(onClickListener);

        // Starts at the grade level, which also clears any grade left on the shared singleton from
        // an earlier visit.
        refreshGrade();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One listener serves the three breadcrumb labels and the back button, sharing a single 200 ms
     * gate, so a tap on any of them within 200 ms of another accepted tap is dropped. tvStudent is
     * registered but matches no branch, so its taps only move the gate's timestamp.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        private static final long CLICK_INTERVAL = 200; // 200ms 内拒绝重复点击
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // 判断是否在时间阈值内
            if (currentTime - lastClickTime < CLICK_INTERVAL) {
                return; // 直接忽略事件
            }
            // 更新时间戳
            lastClickTime = currentTime;

            if(v == tvGrade){
                refreshGrade();
            }else if(v == tvClass){
                // The class list needs a chosen grade; with none stored the tap is only logged.
                if (PlayDuiHuan.DHApiHandler.getInstance().gradeId == null){
                    LogUtil.i("CustomArea", "onClick tvClass gradeId is null");
                    return;
                }
                refreshClass(PlayDuiHuan.DHApiHandler.getInstance().gradeName, PlayDuiHuan.DHApiHandler.getInstance().gradeId);
            }else if(v == backBtn){
                // Steps up one level based on which ids are set. At the student list both are set,
                // and it reopens the class list for the current grade (refreshClass then clears
                // classId). At the class list classId is null but gradeId is set, so it returns to
                // grades. At the grade list gradeId is null and the fragment is popped off the
                // back stack.
                if(PlayDuiHuan.DHApiHandler.getInstance().classId == null || PlayDuiHuan.DHApiHandler.getInstance().gradeId == null) {
                    if(PlayDuiHuan.DHApiHandler.getInstance().gradeId != null) {
                        refreshGrade();
                    }else{
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }else{
                    refreshClass(PlayDuiHuan.DHApiHandler.getInstance().gradeName, PlayDuiHuan.DHApiHandler.getInstance().gradeId);
                }
            }
        }
    };

    /**
     * Resets the breadcrumb to the grade prompt, clears the stored grade and requests the grade
     * list. The response must look like {success: true, data: {data: [ ... ]}}, and its rows are
     * shown as adapter type 0.
     */
    private void refreshGrade() {
        LogUtil.i("CustomArea", "onClick refreshGrade");
        tvGrade.setText(getResources().getString(R.string.play_duihuan_account_selectgrade));
        tvClass.setText("");
        tvStudent.setText("");
        PlayDuiHuan.DHApiHandler.getInstance().gradeId = null;
        PlayDuiHuan.DHApiHandler.getInstance().gradeName = null;

        PlayDuiHuan.DHApiHandler.getInstance().findGrade(new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                try {
                    Gson gson = new Gson();
                    // Gson maps untyped JSON numbers to Double here, which is why the adapter
                    // reads ids through Number.intValue().
                    Map mapResult = gson.fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());
                    // A missing or non-boolean success field throws here and lands in the catch
                    // below, giving the same error toast as success false.
                    boolean ret = (Boolean)mapResult.get("success");
                    if(ret) {
                        Map mapData = (Map)mapResult.get("data");
                        List<Map<String, Object>> listData = (List<Map<String, Object>>) mapData.get("data");
                        // A null inner list is skipped with no toast, leaving the previous grid on
                        // screen.
                        if (listData != null) {
                            LogUtil.i("CustomArea", "receive findGrade result size " + listData.size());
                            getActivity().runOnUiThread(() -> {
                                gradeAdapter.setData(listData, 0);
                                gradeAdapter.notifyDataSetChanged();
                                // This call is what first attaches the adapter to the grid; later
                                // calls attach the same instance again.
                                rvList.setAdapter(gradeAdapter);
                                LogUtil.i("CustomArea", "receive findGrade result size2 " + listData.size());
                            });
                        }
                    }else{
                        LogUtil.i("CustomArea", "findGrade failed");
                        getActivity().runOnUiThread(() -> {
                            DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_gradeerror));
                        });
                    }
                }catch(Exception e){
                    LogUtil.i("CustomArea", "findGrade parse failed");
                    getActivity().runOnUiThread(() -> {
                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_gradeerror));
                    });
                }
            }

            @Override
            public void onTimeout() {
                // The timeout toast is posted only while the activity is attached and not
                // finishing; otherwise the timeout is only logged.
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    LogUtil.i("CustomArea", "findGrade activity not null");
                    getActivity().runOnUiThread(() -> {
                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_gradetimeout));
                    });
                }else{
                    LogUtil.i("CustomArea", "findGrade activity is null");
                }
                LogUtil.i("CustomArea", "findGrade timeout");
            }
        });
    }

    /**
     * Shows the grade as a breadcrumb, clears any stored class and loads the classes of gradeId as
     * type 1 rows. Parsing and error handling follow refreshGrade, with class-specific messages.
     * It is called from a grade row tap, the tvClass label and the back button.
     */
    public void refreshClass(String gradeName, String gradeId) {
        LogUtil.i("CustomArea", "onClick refreshClass");
        // The trailing " > " turns the label into a breadcrumb segment ahead of the class prompt.
        tvGrade.setText(gradeName + " > ");
        tvClass.setText(getResources().getString(R.string.play_duihuan_account_selectclass));
        tvStudent.setText("");
        PlayDuiHuan.DHApiHandler.getInstance().classId = null;
        PlayDuiHuan.DHApiHandler.getInstance().className = null;

        PlayDuiHuan.DHApiHandler.getInstance().findClass(gradeId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                try {
                    Gson gson = new Gson();
                    Map mapResult = gson.fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());
                    boolean ret = (Boolean)mapResult.get("success");
                    if(ret) {
                        Map mapData = (Map)mapResult.get("data");
                        List<Map<String, Object>> listData = (List<Map<String, Object>>) mapData.get("data");
                        if (listData != null) {
                            LogUtil.i("CustomArea", "receive findClass result size " + listData.size());
                            getActivity().runOnUiThread(() -> {
                                gradeAdapter.setData(listData, 1);
                                gradeAdapter.notifyDataSetChanged();
                                rvList.setAdapter(gradeAdapter);
                                LogUtil.i("CustomArea", "receive findClass result size2 " + listData.size());
                            });
                        }
                    }else{
                        LogUtil.i("CustomArea", "findClass failed");
                        getActivity().runOnUiThread(() -> {
                            DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_classerror));
                        });
                    }
                }catch(Exception e){
                    LogUtil.i("CustomArea", "findClass parse failed");
                    getActivity().runOnUiThread(() -> {
                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_classerror));
                    });
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "findClass timeout");
                getActivity().runOnUiThread(() -> {
                    DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_classtimeout));
                });
            }
        });
    }

    /**
     * Shows grade and class breadcrumbs read from the singleton, so the caller must store
     * className first, as the class row tap does. It then loads the students of classId as type 2
     * rows, with the same response shape and error handling as the other two levels.
     */
    public void refreshStudent(String className, String classId) {
        tvGrade.setText(PlayDuiHuan.DHApiHandler.getInstance().gradeName + " > ");
        tvClass.setText(PlayDuiHuan.DHApiHandler.getInstance().className + " > ");
        tvStudent.setText(getResources().getString(R.string.play_duihuan_account_selectstudent));

        PlayDuiHuan.DHApiHandler.getInstance().findStudent(classId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                try {
                    Gson gson = new Gson();
                    Map mapResult = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    boolean ret = (Boolean) mapResult.get("success");
                    if (ret) {
                        Map mapData = (Map) mapResult.get("data");
                        LogUtil.i("CustomArea", "receive findStudent ");
                        List<Map<String, Object>> listData = (List<Map<String, Object>>) mapData.get("data");
                        if (listData != null) {
                            LogUtil.i("CustomArea", "receive findStudent result size " + listData.size());
                            getActivity().runOnUiThread(() -> {
                                gradeAdapter.setData(listData, 2);
                                gradeAdapter.notifyDataSetChanged();
                                rvList.setAdapter(gradeAdapter);
                                LogUtil.i("CustomArea", "receive findStudent result size2 " + listData.size());
                            });
                        }
                    }else{
                        LogUtil.i("CustomArea", "findStudent failed");
                        getActivity().runOnUiThread(() -> {
                            DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_studenterror));
                        });
                    }
                }catch(Exception e){
                    LogUtil.i("CustomArea", "findStudent parse failed");
                    getActivity().runOnUiThread(() -> {
                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_studenterror));
                    });
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "findStudent onTimeout");
                getActivity().runOnUiThread(() -> {
                    DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getString(R.string.play_duihuan_account_studenttimeout));
                });
            }
        });
    }

    /**
     * Replaces whatever is in frag_duihuan with the face-login fragment and adds the transaction
     * to the back stack, so popping it returns to this picker. The two lists are passed
     * index-aligned, entry i paired with feature i.
     */
    private void openFaceLogin(List<AclEntity> aclEntityList, List<float[]> aclFeatureList) {
        DHFaceLogin2Fragment faceFragment = new DHFaceLogin2Fragment(aclEntityList, aclFeatureList);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frag_duihuan, faceFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Renders whichever level was last given to setData. Type 0 reads name and id, type 1 reads
     * class_name and id, type 2 reads displayName and uid, and a row tap advances to the next
     * level.
     */
    private class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {

        private int type = 0;
        private List<Map<String, Object>> dataList;

        /**
         * Separate from the header listener's 200 ms gate: a row tap within 1000 ms of the
         * previous accepted row tap is dropped.
         */
        private static final long CLICK_INTERVAL = 1000; // 1s 内拒绝重复点击
        private long lastClickTime = 0;
        /**
         * Rejected taps do not move the timestamp. For example, taps at t=0 and t=600 ms: the
         * second returns false, while a third at t=1100 ms passes because 1100 - 0 >= 1000.
         */
        private boolean clickThreshold() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < CLICK_INTERVAL) {
                return false;
            }
            lastClickTime = currentTime;

            return true;
        }

        public void setData(List<Map<String, Object>> listData, int type){
            this.dataList = listData;
            this.type = type;
            // Resetting the timestamp lets the first tap in a freshly loaded list through, even if
            // the row that loaded it was tapped under a second ago.
            lastClickTime = 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_account_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if(type == 0) {
                String gradeName = dataList.get(position).get("name").toString();
                // Gson delivers the id as a Double, so 7.0 becomes "7" via intValue before being
                // stored as a string. A missing id throws NullPointerException and a non-numeric
                // one ClassCastException during binding.
                String gradeId = "" + ((Number)dataList.get(position).get("id")).intValue();
                holder.tvName.setText(gradeName);
                holder.itemView.setOnClickListener(v -> {
                    if(!clickThreshold()) return;

                    // The selection is stored before refreshClass because the back button and the
                    // tvClass label read gradeId and gradeName from the singleton later.
                    PlayDuiHuan.DHApiHandler.getInstance().gradeId = gradeId;
                    PlayDuiHuan.DHApiHandler.getInstance().gradeName = gradeName;
                    refreshClass(gradeName, gradeId);
                });
            }else if(type == 1){

                String className = dataList.get(position).get("class_name").toString();
                String classId = "" + ((Number)dataList.get(position).get("id")).intValue();
                holder.tvName.setText(className);

                LogUtil.i("CustomArea", "onBindViewHolder className " + className);

                holder.itemView.setOnClickListener(v -> {
                    if(!clickThreshold()) return;

                    LogUtil.i("CustomArea", "onClick refreshClass " + className);
                    // refreshStudent reads className from the singleton for its breadcrumb, so it
                    // must be set before the call.
                    PlayDuiHuan.DHApiHandler.getInstance().classId = classId;
                    PlayDuiHuan.DHApiHandler.getInstance().className = className;
                    refreshStudent(className, classId);
                });
            }else if(type == 2){

                String studentName = dataList.get(position).get("displayName").toString();
                String studentId = "" + ((Number)dataList.get(position).get("uid")).intValue();
                holder.tvName.setText(studentName);

                holder.itemView.setOnClickListener(v -> {
                    if(!clickThreshold()) return;

                    // The database query and feature parsing run on a new thread; every UI effect
                    // is posted back through handler.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PlayDuiHuan.DHApiHandler.getInstance().studentId = studentId;
                            AclDao dao = AclDatabase.getInstance(getContext()).aclDao();
                            List<AclEntity> aclEntityList = dao.findByStudentId(PlayDuiHuan.DHApiHandler.getInstance().studentId);
                            if (aclEntityList != null && !aclEntityList.isEmpty()) {
                                List<AclEntity> entries = new ArrayList<>();
                                List<float[]> faceFeatures = new ArrayList<>();

                                // 解析每个特征并添加到比对列表
                                for (AclEntity entry : aclEntityList) {
                                    // Rows whose feature string parses to null are dropped from
                                    // both lists together, keeping them index-aligned. For
                                    // example, 3 matched rows with one bad feature give 2 entries
                                    // and 2 features, and the log reports 3 matched and 2 valid.
                                    float[] feature = PlayDuiHuan.stringToFloatArray(entry.getFeatureData());
                                    if (feature != null) {
                                        for(int i = 0; i < 20; i ++) {
                                            LogUtil.i("CustomArea", "featureBind " + i + " " + feature[i]);
                                        }

                                        entries.add(entry);
                                        faceFeatures.add(feature);
                                    }
                                }

                                if (!faceFeatures.isEmpty()) {
                                    LogUtil.i("CustomArea", "匹配到 " + aclEntityList.size() +
                                            " 人，有效特征 " + faceFeatures.size() +
                                            " 个，已替换比对列表");
                                    handler.post(() -> {
                                        // The posted task may run after the fragment has been
                                        // detached, in which case no navigation is attempted.
                                        if (getActivity() == null) return;
                                        openFaceLogin(entries, faceFeatures);
                                    });
                                } else {
                                    LogUtil.i("CustomArea", "匹配到 " + aclEntityList.size() +
                                            " 人，但无有效特征数据");
                                    // Rows were found for the student but none had a parsable
                                    // feature, so no face login is opened.
                                    handler.post(() -> {
                                        DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getResources().getString(R.string.play_duihuan_facelogin_error1));
                                    });
                                }
                            }else{
                                LogUtil.i("CustomArea", "Acl列表中未找到匹配用户，学号: " + studentId);
                                // No stored rows for this student id: only a toast is shown and
                                // the picker stays on the student list.
                                handler.post(() -> {
                                    DHToast.show(GlobalParam.applicationContext, GlobalParam.applicationContext.getResources().getString(R.string.play_duihuan_facelogin_error2));
                                });
                            }
                        }
                    });
                    thread.start();
                });
            }
        }

        @Override
        public int getItemCount() {
            // dataList is null until the first setData, but the adapter is only attached to the
            // grid after setData, so the count is not requested before then.
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private LinearLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                tvName =(TextView)itemView.findViewById(R.id.tv_dh_account_item_name);
                // The item layout's root must be a LinearLayout or this cast throws.
                rootView = (LinearLayout) itemView;
            }
        }
    }
}
