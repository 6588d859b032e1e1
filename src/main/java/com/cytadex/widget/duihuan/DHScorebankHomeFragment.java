/*
 * Builds the score bank home screen. When the view is created it sends three requests through the
 * `DHApiHandler` singleton: balance and interest figures, the fixed-deposit account, and the list
 * of transaction types. Each callback parses the JSON reply into an untyped map and treats only
 * `code` 200 as success. Widget updates and error toasts are posted to a main-thread `Handler`,
 * while transaction types are only saved as JSON in `Setting`. Card and back clicks either swap
 * the `frag_duihuan` container onto the back stack or pop it.
 */
package com.cytadex.widget.duihuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DHScorebankHomeFragment extends Fragment {

    private static final String TAG = "CustomArea";

    /**
     * Month and day are not zero-padded, and the formatter uses the default locale; `onResume`
     * uses it to fill the second tip line.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");

    private CardView cvDeposit1, cvDeposit2, cvDetail ,cvCertificate;
    private TextView tvAvailablePoints, tvAnnualRate, tvTodayInterest, tvTotalInterest;
    private TextView tvDepositScore, tvPendingInterest;
    private TextView tvTips1,tvTips2;
    private TextView tvInterestTag;
    private TextView tvFixedRateDetail;

    private TextView tvBack;

    /**
     * Every API callback posts its UI work through this handler, which is why it is created before
     * any request is sent.
     */
    private Handler handler;

    private LinearLayout llInterestDisplay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "DHScorebankHomeFragment onCreateView");
        return inflater.inflate(R.layout.play_duihuan_scorebank_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "DHScorebankHomeFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Initialize Handler to run on the main thread
        handler = new Handler(Looper.getMainLooper());

        tvTips1 = view.findViewById(R.id.tv_dh_sbhome_tips1);
        tvTips2 = view.findViewById(R.id.tv_dh_sbhome_tips2);
        tvAvailablePoints = view.findViewById(R.id.tv_dh_sbhome_available_points);
        tvAnnualRate = view.findViewById(R.id.tv_dh_sbhome_annual_rate);
        tvTodayInterest = view.findViewById(R.id.tv_dh_sbhome_today_interest);
        tvTotalInterest = view.findViewById(R.id.tv_dh_sbhome_total_interest);
        tvDepositScore = view.findViewById(R.id.tv_dh_sbhome_deposit_score);
        tvPendingInterest = view.findViewById(R.id.tv_dh_sbhome_pending_interest);

        cvDeposit2 = view.findViewById(R.id.cv_dh_sbhome_deposit2);
        // The listener is a field set when the fragment is constructed, so it is already non-null
        // when these views are wired.
        cvDeposit2.setOnClickListener(onClickListener);
        cvDetail = view.findViewById(R.id.cv_dh_sbhome_detail);
        cvDetail.setOnClickListener(onClickListener);
        cvCertificate = view.findViewById(R.id.cv_dh_sbhome_certificate);
        cvCertificate.setOnClickListener(onClickListener);
        tvBack = view.findViewById(R.id.tv_dh_sbhome_back);
        tvBack.setOnClickListener(onClickListener);

        llInterestDisplay = view.findViewById(R.id.ll_dh_sbhome_interest_display);

        tvInterestTag = view.findViewById(R.id.tv_dh_sbhome_interest_tag);

        // The id comes from the static `sdbVersion`, and both bank requests below use the same id,
        // so they always describe the same bank.
        String sdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
        
        // 获取积分银行基础信息
        PlayDuiHuan.DHApiHandler.getInstance().getBankScoreInfo(sdbId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                // Malformed JSON, a missing `code` (unboxing a null) or a non-numeric `code` all
                // throw here and end in the parse-failure toast, not the plain failure toast.
                try {
                    Map<String, Object> resultMap = new Gson().fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());
                    // Gson puts JSON numbers into untyped maps as `Double`, so the code is read
                    // through `Number`; a reply of 200 arrives as 200.0 and `intValue()` gives
                    // 200.
                    boolean success = ((Number)resultMap.get("code")).intValue() == 200;
                    if (success) {
                        Map<String, Object> data = (Map<String, Object>) resultMap.get("data");

                        // These fields are cast straight to `String`, so the server must send them
                        // as JSON strings; a bare number would arrive as `Double` and the cast
                        // would throw into the outer catch.
                        String todayInterest = (String) data.get("todayInterest");
                        String availablePoints = (String) data.get("availablePoints");
                        String annualRate = (String) data.get("annualRate");
                        String totalInterest = (String) data.get("totalInterest");

                        // The wrapper type keeps an absent field as null rather than failing the
                        // cast.
                        Boolean openBankCurrentInterest = (Boolean) data.get("openBankCurrentInterest");

                        LogUtil.i(TAG, "todayInterest: " + todayInterest + " availablePoints: " + availablePoints
                                + " annualRate: " + annualRate + " totalInterest: " + totalInterest);

                        // The callback may run on any thread, so all widget changes are moved to
                        // the main looper.
                        handler.post(new Runnable() {
                            public void run() {
                                // `getContext()` is null once the fragment is detached, and
                                // `getResources()` would then throw, so a late reply is dropped.
                                if (getContext() == null) {
                                    return;
                                }

                                try {
                                    tvAvailablePoints.setText(availablePoints);
                                    // Each figure is inserted as the format argument of a string
                                    // resource, so its wording and placement come from the
                                    // resource.
                                    tvAnnualRate.setText(getResources().getString(R.string.play_duihuan_scorebank_annual_rate, annualRate));
                                    tvTodayInterest.setText(getResources().getString(R.string.play_duihuan_scorebank_today_interest, todayInterest));
                                    tvTotalInterest.setText(getResources().getString(R.string.play_duihuan_scorebank_total_interest, totalInterest));

                                    // Only an explicit false hides the interest area; null (field
                                    // absent) or true shows all three views. For example, a reply
                                    // without `openBankCurrentInterest` leaves them visible.
                                    if ((openBankCurrentInterest != null &&!openBankCurrentInterest)) {
                                        llInterestDisplay.setVisibility(View.GONE);
                                        tvInterestTag.setVisibility(View.GONE);
                                        tvAnnualRate.setVisibility(View.GONE);
                                    } else {
                                        llInterestDisplay.setVisibility(View.VISIBLE);
                                        tvInterestTag.setVisibility(View.VISIBLE);
                                        tvAnnualRate.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.e(TAG, "DHScorebankHomeFragment getBankScoreInfo onResult error ", e);
                                }
                            }
                        });
                    } else {
                        String msg = "获取积分银行基础信息失败 " + result;
                        LogUtil.i(TAG, msg);
                        handler.post(new Runnable() {
                            public void run() {
                                DHToast.show(getContext(), "获取积分银行基础信息失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    String msg = "获取积分银行基础信息解析失败 " + result;
                    LogUtil.e(TAG, msg, e);
                    handler.post(new Runnable() {
                        public void run() {
                            DHToast.show(getContext(), "获取积分银行基础信息解析失败");
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                String msg = "获取积分银行基础信息超时";
                LogUtil.i(TAG, msg);
                handler.post(new Runnable() {
                    public void run() {
                        DHToast.show(getContext(), "获取积分银行基础信息超时");
                    }
                });
            }
        });
        
        // 获取积分银行定期账户信息
        PlayDuiHuan.DHApiHandler.getInstance().getBankFixedDepositInfo(sdbId, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                try {
                    Map<String, Object> resultMap = new Gson().fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());
                    boolean success = ((Number)resultMap.get("code")).intValue() == 200;
                    if (success) {
                        Map<String, Object> data = (Map<String, Object>) resultMap.get("data");

                        String depositScore = (String) data.get("depositScore");
                        String pendingInterest = (String) data.get("pendingInterest");

                        LogUtil.i(TAG, "depositScore: " + depositScore + " pendingInterest: " + pendingInterest);

                        handler.post(new Runnable() {
                            public void run() {
                                tvDepositScore.setText(depositScore);
                                tvPendingInterest.setText(pendingInterest);
                            }
                        });
                    } else {
                        String msg = "获取积分银行定期账户信息失败 " + result;
                        LogUtil.i(TAG, msg);
                        handler.post(new Runnable() {
                            public void run() {
                                DHToast.show(getContext(), "获取积分银行定期账户信息失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    String msg = "获取积分银行定期账户信息解析失败 " + result;
                    LogUtil.e(TAG, msg, e);
                    handler.post(new Runnable() {
                        public void run() {
                            DHToast.show(getContext(), "获取积分银行定期账户信息解析失败");
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                String msg = "获取积分银行定期账户信息超时";
                LogUtil.i(TAG, msg);
                handler.post(new Runnable() {
                    public void run() {
                        DHToast.show(getContext(), "获取积分银行定期账户信息超时");
                    }
                });
            }
        });
        
        // 获取交易类型列表
        PlayDuiHuan.DHApiHandler.getInstance().getBankTransactionTypes(new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                try {
                    Map<String, Object> resultMap = new Gson().fromJson(result, new TypeToken<Map<String, Object>>(){}.getType());
                    boolean success = ((Number)resultMap.get("code")).intValue() == 200;
                    if (success) {
                        // Gson builds untyped JSON arrays as `ArrayList`, which makes this cast
                        // hold whenever `data` is an array.
                        List data = (ArrayList) resultMap.get("data");
                        if (data != null && data.size() > 0) {
                            // The list is turned back into a JSON string and saved under this key;
                            // success needs no UI work, so nothing is posted.
                            Setting.setStringItem("duihuanTransactionTypesJson", new Gson().toJson(data));
                        } else {
                            String msg = "\"获取积分银行交易类型列表为空数组";
                            LogUtil.i(TAG, msg);
                        }
                    } else {
                        String msg = "获取积分银行交易类型列表失败 " + result;
                        LogUtil.i(TAG, msg);
                        // Failure paths still post a toast, the same as in the other two requests,
                        // just written as lambdas.
                        handler.post(() -> DHToast.show(getContext(), "获取积分银行交易类型列表失败"));
                    }
                } catch (Exception e) {
                    String msg = "获取积分银行交易类型列表解析失败 " + result;
                    LogUtil.e(TAG, msg, e);
                    handler.post(() -> DHToast.show(getContext(), "获取积分银行交易类型列表解析失败"));
                }
            }

            @Override
            public void onTimeout() {
                String msg = "获取积分银行交易类型列表超时";
                LogUtil.i(TAG, msg);
                handler.post(() -> DHToast.show(getContext(), "获取积分银行交易类型列表超时"));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tips are refreshed on every resume, so the display name reflects the current static
        // value and the date reflects the current day.
        tvTips1.setText(getResources().getString(R.string.play_duihuan_scorebank_tips1, 
                PlayDuiHuan.DHApiHandler.displayName));
        tvTips2.setText(getResources().getString(R.string.play_duihuan_scorebank_tips2, sdf.format(new Date())));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * All clickable views share this listener, which dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cv_dh_sbhome_deposit2) {
                // The deposit card and the certificate card open the same fragment type; only the
                // `newInstance` argument differs (0 here, 1 below).
                DHScorebankDepositFragment depositFragment = DHScorebankDepositFragment.newInstance(0);
                // `replace` plus `addToBackStack` lets the back key or the back text restore this
                // screen.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, depositFragment)
                        .addToBackStack(null)
                        .commit();
            } else if (v.getId() == R.id.cv_dh_sbhome_detail) {
                DHScorebankDetailFragment detailFragment = new DHScorebankDetailFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, detailFragment)
                        .addToBackStack(null)
                        .commit();
            } else if (v.getId() == R.id.cv_dh_sbhome_certificate) { 
                DHScorebankDepositFragment depositFragment = DHScorebankDepositFragment.newInstance(1);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, depositFragment)
                        .addToBackStack(null)
                        .commit();
            } else if (v.getId() == R.id.tv_dh_sbhome_back) {
                // This pops the topmost back-stack entry instead of finishing the activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

}
