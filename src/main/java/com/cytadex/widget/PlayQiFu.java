/*
 * Displays stored orders as stacked 141-pixel rows, each with a stretched background image, the
 * name and content on the left and the price right-aligned. Orders reach a local database from two
 * sources, and only the instance whose start call finds no running master starts them. QiFuPool2
 * saves orders pushed through receiveRequest335, announces each one with a TTS message and forces
 * a refresh. QiFuPool4 requests the history page by page through NettyClient and saves the pages
 * that receiveRequest336 hands back. doRefresh reads one screenful from the database, stepping
 * back in time through the shared static minDisplayedOrderTime and wrapping to the newest orders
 * when it runs out, then posts invalidate so onDraw paints the new list on the main thread.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cytadex.brplay.TTSAlarmManager;
import com.cytadex.bus.Messenger;
import com.cytadex.database.QiFuDatabase;
import com.cytadex.database.entity.QiFuOrderInfo;
import com.cytadex.model.qifu.QiFuOrder;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.protobuf.QiFuRes;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PlayQiFu extends RelativeLayout {


    private Context context;
    private RelativeLayout.LayoutParams params;
    private DaemThread refreshThread = null;

    /**
     * Bound to the main looper: doRefresh runs on worker threads, so it only swaps the list and
     * posts invalidate through this handler.
     */
    private Handler handler;

    //添加的旗服数据
    private volatile List<QiFuOrder> qiFuOrders;
    //根据可能出现的最大高的参数 加入的item数量
    private int currentPageSize;
    //单个item的高
    private int itemHeight;
    //定义paint
    private Paint paintName, paintPrice, paintContent;//姓名 价格 内容
    //遍历获得姓名 价格 内容行的高度
    private float nameHeight = -1, priceHeight = -1, contentHeight = -1;

    /**
     * 外部配置参数
     */
    private long reloadTime; //重新请求时间 单位 秒s
    /**
     * Length of the look-back window in hours. queryFromDB subtracts it from the current time,
     * QiFuPool4 sends it with every request, and the constructor turns 0 into 1.
     */
    private int hoursLater = 1; //播报多长时间之前的订单, 单位为小时

    //需要匹配的关键字
    private static  String nameKW =""; //姓名
    private static  String priceKW = ""; //价格
    private static  String contentKW = ""; //内容
    public static boolean isStart = false;

    private static long dayTimeWait = -1L;

    //旗服 数据源
    private static QiFuPool2 qiFuPool2;
    /**
     * Static so that the static receiveRequest335/336 entry points can reach them. start sets them
     * only on the master instance, and that instance's stop clears them again.
     */
    private static QiFuPool4 qiFuPool4;

    /**
     * 只允许一个实例启动数据源, 记录启动者的hashCode
     */
    public volatile static int masterHash = -1;

    //姓名 字号 颜色
    private int nameSize = -1;
    private String nameColor = "";
    //价格 字号 颜色
    private int priceSize = -1;
    private String priceColor = "";
    //内容 字号 颜色
    private int contentSize = -1;
    private String contentColor = "";

    //标记词
    private String markedWord = "";



    // ★ 追踪已显示的最早订单时间，用于分页
    private static long minDisplayedOrderTime = System.currentTimeMillis(); // 初始为当前时间
    /**
     * 可复用的时间格式化器
     * 用于在获取到的时间戳和查询的字符串之间转换。
     * 格式例如: "2024-05-20 14:30:25"
     */
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * SimpleDateFormat keeps mutable parsing state, so every parse and format goes through these
     * two helpers, which lock the shared instance. They are reached from refresh threads and from
     * the receive paths.
     */
    private static Date parseDate(String time) throws ParseException {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.parse(time);
        }
    }

    private static String formatDate(Date date) {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(date);
        }
    }

    //上次刷新时间 及是否已安排延迟刷新
    private volatile long lastRefreshTime = 0;
    /**
     * Set while a delayed refresh thread is sleeping, so that throttled calls schedule at most one
     * catch-up refresh.
     */
    private volatile boolean pendingScheduled = false;

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.i("CustomArea","onDraw canvas width: " + canvas.getWidth() + " height: " + canvas.getHeight());
        // Reads the volatile field once. doRefresh installs a fresh list rather than changing this
        // one, so the loop iterates a stable snapshot.
        List<QiFuOrder> qiFuOrders = this.qiFuOrders;
        if (qiFuOrders == null||qiFuOrders.size()<=0){
            return;
        }

        LogUtil.i("CustomArea","onDraw size : " + qiFuOrders.size());
        // Retrieve the bitmap from resources
        Bitmap backBitmap = BitmapFactory.decodeResource(context.getResources(), com.cytadex.brplay.R.drawable.qifu_item_bg);
        float bmpY = 0;
        Paint qFpaint = new Paint();
        for (int i = 0; i < qiFuOrders.size(); i++) {
            QiFuOrder qiFuOrder = qiFuOrders.get(i);
            //获取Bitmap图片的宽高
            int srcBmpWidth = backBitmap.getWidth();//原始图片的宽
            int srcBmpHeight = backBitmap.getHeight();//原始图片的高

            //指定要绘制的原bitmap图片中的区域
            Rect rect = new Rect(0, 0, srcBmpWidth, srcBmpHeight);
            //指定要在目标画布的位置
            android.graphics.Rect dstRect = new android.graphics.Rect(
                    0,//int left   原始图片要绘制在背景图片的x坐标
                    i * itemHeight,//int top 图片所要绘制在背景图片的y坐标
                    params.width,//int right //背景图片的宽
                    itemHeight * (i + 1));//背景图片的高

            canvas.drawBitmap(backBitmap, rect, dstRect, qFpaint);

            // Define the position where the content will be drawn
            // x坐标: 160
            // y坐标: nameHeight为文本高
            String name = qiFuOrder.name;
            // Baselines are relative to the row top bmpY. The name sits 30 px plus one glyph
            // height down, and the content sits 30 px above the row bottom. For row 1 with a
            // content size giving a 141-px row, the content baseline is 141 + 141 - 30 = 252.
            canvas.drawText(name, 160f, bmpY + nameHeight + 30f, paintName);

            canvas.drawText(qiFuOrder.content, 160f, itemHeight + bmpY - 30, paintContent);

            //价格文本 position为右对齐
            float qiFuPriceTextLength = paintPrice.measureText(qiFuOrder.price);
            // Right-aligns the price with a 20-px margin by subtracting its measured width from
            // the configured width.
            canvas.drawText(qiFuOrder.price, params.width - qiFuPriceTextLength - 20f, bmpY + priceHeight + 40, paintPrice);


            bmpY += itemHeight;
        }
    }

    public PlayQiFu(Context context,
                    RelativeLayout.LayoutParams params,
                    long reloadTime,
                    int historyTime,
                    String nameKW1,
                    String priceKW1,
                    String contentKW1,
                    int nameSize,
                    String nameColor,
                    int priceSize,
                    String priceColor,
                    int contentSize,
                    String contentColor,
                    String markedWord) {

        super(context);
        this.context = context;
        this.params = params;

        //主线程的Handler
        handler = new Handler(Looper.getMainLooper());
        // A reload interval of zero or less falls back to 20 seconds.
        this.reloadTime = reloadTime > 0 ? reloadTime : 20;
        this.hoursLater = historyTime;
        //需要匹配的关键字 姓名 价格 内容
        nameKW = nameKW1;
        priceKW = priceKW1;
        contentKW = contentKW1;
        //姓名 字号 颜色
        this.nameSize = nameSize;
        this.nameColor = nameColor;
        //价格 字号 颜色
        this.priceSize = priceSize;
        this.priceColor = priceColor;
        //内容 字号 颜色
        this.contentSize = contentSize;
        this.contentColor = contentColor;

        //内容 标记字眼
        this.markedWord = markedWord;

        //获取各个文字行高
        Rect bounds = new Rect();

        //注意字号与字号单位
        paintName = new Paint();
        paintName.setTextSize(nameSize);
        // Line heights come from the bounds of one sample glyph at the configured size, and onDraw
        // uses them to offset baselines. Color.parseColor throws on a color string it cannot read,
        // so bad configuration fails here.
        paintName.getTextBounds("哈", 0, 1, bounds);
        nameHeight = bounds.height();
        paintName.setColor(Color.parseColor(nameColor));
        paintName.setAntiAlias(true); // Anti-alias for smooth text
        paintName.setFakeBoldText(true);

        //注意字号与字号单位
        paintPrice = new Paint();
        paintPrice.setTextSize(priceSize);
        paintPrice.getTextBounds("2", 0, 1, bounds);
        priceHeight = bounds.height();
        paintPrice.setColor(Color.parseColor(priceColor));
        paintPrice.setAntiAlias(true); // Anti-alias for smooth text
        paintPrice.setFakeBoldText(true);

        //注意字号与字号单位
        paintContent = new Paint();
        paintContent.setTextSize(contentSize);
        paintContent.getTextBounds("哈", 0, 1, bounds);
        contentHeight = bounds.height();
        paintContent.setColor(Color.parseColor(contentColor));
        paintContent.setAntiAlias(true); // Anti-alias for smooth text

        LogUtil.i("CustomArea", "PlayQiFu reloadTime: " + reloadTime + " historyTime: " + historyTime);
        LogUtil.i("CustomArea", "PlayQiFu nameKW: " + nameKW + " contentKW: " + contentKW);
        LogUtil.i("CustomArea", "PlayQiFu nameHeight: " + nameHeight + " contentHeight: " + contentHeight + " total height: " + params.height);
        //计算出配置参数 可添加数据的最大量
        itemHeight = 141;
        // Rows that fit in the configured height, rounded down. For example, a height of 720 gives
        // 720 / 141 = 5 rows. A height under 141 gives 0, which the next step turns into 5.
        currentPageSize = params.height / itemHeight;
        LogUtil.i("CustomArea", "PlayQiFu currentPageSize: " + currentPageSize + " itemHeight: " + itemHeight);
        currentPageSize = currentPageSize == 0 ? 5 : currentPageSize;

        this.hoursLater = this.hoursLater == 0 ? 1 : this.hoursLater;

        setBackgroundColor(Color.TRANSPARENT);
    }

    public void start() {
        if(masterHash == -1 ){
            LogUtil.i("CustomArea", "PlayQiFu start");
            // Claims the shared data sources for this instance. Later instances only draw, and
            // stop works only for the instance whose hashCode was recorded.
            masterHash = this.hashCode();
            // TTS is initialised before QiFuPool2 starts, because that pool sends a TTS message
            // for every new pushed order.
            if(!TTSAlarmManager.getInstance().isInited()){
                TTSAlarmManager.getInstance().init(context);
            }

            qiFuPool2 = new QiFuPool2();
            qiFuPool2.start();

            qiFuPool4 = new QiFuPool4();
            qiFuPool4.start();

        } else {
            LogUtil.i("CustomArea", "PlayQiFu start failed: masterHash: " + masterHash + " " + "this.hashCode(): " + this.hashCode());
        }

    }


    public void stop() {
        if (masterHash == this.hashCode()){
            LogUtil.i("CustomArea", "PlayQiFu stop");
            if (qiFuPool2 != null) {
                qiFuPool2.stop();
            }

            if (qiFuPool4 != null) {
                qiFuPool4.stop();
            }

            qiFuPool2 = null;
            qiFuPool4 = null;
            masterHash = -1;
        } else {
            LogUtil.i("CustomArea", "PlayQiFu stop failed");
        }
    }

    /**
     * 从数据库中查询一页数据并刷新显示, 非强制时1秒内最多刷新一次
     */
    private synchronized void doRefresh(boolean force) {

        long now = System.currentTimeMillis();
        // Unforced calls within one second of the last refresh are deferred rather than dropped.
        // With lastRefreshTime 10,000 and now 10,400, a single thread sleeps 600 ms and then
        // retries.
        if (now - lastRefreshTime <= 1000 && !force) {
            if (!pendingScheduled) {
                pendingScheduled = true;
                long delay = 1000 - (now - lastRefreshTime);
                new Thread(() -> {
                    try {
                        Thread.sleep(delay);
                        pendingScheduled = false;
                        // force is always false here, because a forced call never enters this
                        // branch.
                        doRefresh(force);
                    } catch (InterruptedException e) {
                        pendingScheduled = false;
                        e.printStackTrace();
                    }
                }).start();
            }
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        List<QiFuOrder> qiFuOrders = new ArrayList<>();
        LogUtil.i("CustomArea", "start refresh");
        // Pages backwards: each refresh asks for orders before the oldest one shown last time.
        List<QiFuOrder> orders = queryFromDB(currentPageSize, minDisplayedOrderTime);
        // An empty page means paging has gone past the window, so the cursor resets to now and the
        // newest orders are read instead.
        if (orders != null && orders.size() == 0) {
            minDisplayedOrderTime = System.currentTimeMillis();
            orders = queryFromDB(currentPageSize, minDisplayedOrderTime);
        }

        qiFuOrders.addAll(orders);
        LogUtil.i("CustomArea", "total displayed: " + qiFuOrders.size() + " currentPageSize: " + currentPageSize);
        //计算displayed时间戳区间最小值
        if ((qiFuOrders != null) && (qiFuOrders.size() > 0)) {
            long minTimestamp = Long.MAX_VALUE;
            for (QiFuOrder order : qiFuOrders) {
                try {
                    // 将字符串时间转换为毫秒数以便比较
                    long orderTimestamp = parseDate(order.orderTime).getTime();
                    if (orderTimestamp < minTimestamp) {
                        minTimestamp = orderTimestamp;
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "parse min orderTime failed", e);
                }
            }
            if (minTimestamp != Long.MAX_VALUE) {
                minDisplayedOrderTime = minTimestamp;
            }
        } else {
            minDisplayedOrderTime = System.currentTimeMillis();
        }

        // A short page is topped up from the newest end. For example, with 5 rows and only 2 old
        // orders left, 3 more are read before now.
        if (qiFuOrders.size() < currentPageSize) {
            // 更新分页时间
            minDisplayedOrderTime = System.currentTimeMillis();
            // 补足数据
            orders = queryFromDB(currentPageSize - qiFuOrders.size(), minDisplayedOrderTime);
            LogUtil.i("CustomArea", "make up: " + orders.size());
        }

        // When no top-up query ran, orders still refers to the first page, so this branch appends
        // it again. Either way the cursor ends at the oldest time among the orders just appended.
        if (orders.size() > 0) {
            qiFuOrders.addAll(orders);
            // 重新计算displayed时间戳区间最小值
            long minTimestamp = Long.MAX_VALUE;
            for (QiFuOrder order : orders) {
                try {
                    // 将字符串时间转换为毫秒数以便比较
                    long orderTimestamp = parseDate(order.orderTime).getTime();
                    if (orderTimestamp < minTimestamp) {
                        minTimestamp = orderTimestamp;
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "parse min orderTime failed", e);
                }
            }
            if (minTimestamp != Long.MAX_VALUE) {
                minDisplayedOrderTime = minTimestamp;
            }
        }

        //根据sn 去重
        LogUtil.i("CustomArea", "before Deduplicate " + qiFuOrders.size());
        Set<String> snSet = new HashSet<>();
        Iterator<QiFuOrder> iterator = qiFuOrders.iterator();
        // Keeps the first order for each non-null orderSn. This drops copies that the wrap-around,
        // the top-up or the repeated append brought in. Orders with a null orderSn are all kept.
        while (iterator.hasNext()) {
            QiFuOrder order = iterator.next();
            if (order.orderSn != null) {
                if (!snSet.add(order.orderSn)) { // 如果包含在 Set 中，说明重复 使用 add 方法判断是否重复
                    iterator.remove(); // 使用 Iterator 删除重复项
                }
            }
        }

        // The list is complete before it is published to the volatile field, so onDraw never sees
        // it half-built.
        this.qiFuOrders = qiFuOrders;
        handler.post(() -> {
            LogUtil.i("CustomArea", "invalidate attached=" + isAttachedToWindow() + " visible=" + getVisibility() + " shown=" + isShown() + " w=" + getWidth() + " h=" + getHeight() + " orders=" + (qiFuOrders != null ? qiFuOrders.size() : -1));
            invalidate();
        });
    }

    /**
     * 从数据库查询 最近hoursLater小时内 beforeTime之前的最多amount条订单
     */
    private List<QiFuOrder> queryFromDB(int amount, long beforeTime) {
        // Lower bound of the query window. With hoursLater 2, it is now minus 7,200,000 ms. Both
        // bounds and the row limit are passed unchanged to the DAO's queryBetween.
        long fromTime = System.currentTimeMillis() - hoursLater * 3600L * 1000L;
        List<QiFuOrderInfo> infoList = QiFuDatabase.getInstance(context).qiFuOrderDao().queryBetween(fromTime, beforeTime, amount);
        List<QiFuOrder> result = new ArrayList<>();
        // A null result from the DAO becomes an empty list, so callers can call size() without a
        // null check.
        if (infoList != null) {
            for (QiFuOrderInfo info : infoList) {
                result.add(toOrder(info));
            }
        }
        LogUtil.i("CustomArea", "queryFromDB fromTime: " + fromTime + " beforeTime: " + beforeTime + " amount: " + amount + " result: " + result.size());
        return result;
    }


    /**
     * 2号pool 旗服 推送型
     * 接收server推送 保存到数据库 触发总体刷新
     */
    class QiFuPool2 {
        /**
         * Holds the timer loop that refreshes the display every reloadTime seconds whenever no
         * push has triggered a refresh in between.
         */
        private Thread reqeustThread = null;
        private volatile boolean needStop = false;

        public QiFuPool2() {

        }

        public void receiveRequest(QiFuRes.QiFuInfo qiFuInfo) {
            List<QiFuOrderInfo> qiFuOrderList = new ArrayList<>();
            List<QiFuRes.QiFu> qifus = qiFuInfo.getQifusList();
            // Refunded entries and entries missing a name or content come back null and are
            // neither announced nor saved.
            for (QiFuRes.QiFu qifu: qifus) {

                QiFuOrder qiFuOrder = turnToQiFuOrder(qifu);
                if (qiFuOrder != null) {
                    //播放警报语音 每一个新订单
                    Messenger.getDefault().send(markedWord,"TTSAlarmManager_send_tts");
                    LogUtil.i("CustomArea", "QiFuPool2 send tts markedWord: " + markedWord);
                    qiFuOrderList.add(toOrderInfo(qiFuOrder));
                }
            }

            if (qiFuOrderList.size() > 0) {
                //保存
                QiFuDatabase.getInstance(context).qiFuOrderDao().insertAll(qiFuOrderList);
                LogUtil.i("CustomArea", "QiFuPool2 saved to DB count: " + qiFuOrderList.size());

                // 更新 minDisplayedOrderTime，+1秒作为偏移量
                minDisplayedOrderTime = qiFuOrderList.get(0).orderTime + 1000;
            }

            // Forced, so it bypasses the one-second throttle and new pushes appear at once.
            doRefresh(true);
        }

        //启动线程
        public void start() {
            reqeustThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The first refresh runs three seconds after start. An interrupt during
                        // that sleep lands in the outer catch and ends the thread.
                        Thread.sleep(3000);
                        doRefresh(false);

                        while (!needStop) {
                            try {
                                //等待到距上次刷新满reloadTime秒
                                if (lastRefreshTime == 0) {
                                    Thread.sleep(reloadTime * 1000);
                                } else {
                                    // Sleeps only for what remains of the interval. With
                                    // reloadTime 20 and the last refresh 5 s ago, it waits 15 s.
                                    long waitMs = reloadTime * 1000 - (System.currentTimeMillis() - lastRefreshTime);
                                    if (waitMs > 0) {
                                        Thread.sleep(waitMs);
                                    }
                                }

                                //上次刷新后超过reloadTime秒都没有被刷新过 则刷新
                                if (System.currentTimeMillis() - lastRefreshTime > reloadTime * 1000) {
                                    doRefresh(false);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            reqeustThread.start();
        }

        //关闭线程
        public void stop() {
            LogUtil.i("CustomArea", "QiFuPool2 stop");
            // needStop is set before the interrupt, so the loop exits after the interrupted sleep.
            // join waits at most five seconds for the thread to finish.
            needStop = true;
            if (null != reqeustThread) {
                reqeustThread.interrupt();
                try {
                    //等待最多5秒
                    reqeustThread.join(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                reqeustThread = null;
                LogUtil.i("CustomArea", "QiFuPool2 end");
            }
        }

    }



    /**
     * 336 旗服 请求型
     */
    class QiFuPool4 {
        /**
         * A request id taken from the clock. Only a response carrying the id of the latest request
         * is accepted, so late answers to timed-out requests are ignored.
         */
        private long msgIdWait = -1L;
        private Object waitLock = new Object();

        private int pageSize = 20;
        private int totalPage = 0;
        /**
         * 1 means page 1 must be requested; 3 means the remaining pages up to totalPage are being
         * fetched.
         */
        private int state = 1;
        private int currentPageNo = 0;

        private Thread requestThread = null;
        private volatile boolean needStop = false;

        public QiFuPool4() {
        }

        /**
         * 启动线程
         */
        public void start() {
            LogUtil.i("CustomArea", "QiFuPool4 start");
            requestThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!needStop) {
                        try {
                            synchronized (waitLock) {
                                if (state == 1) {
                                    msgIdWait = System.currentTimeMillis();
                                    MessageBase.Message message = ProtocolDefine.MessageHandler.sendType336(1, pageSize, hoursLater, msgIdWait);
                                    NettyClient.getInstance().write(message);
                                    LogUtil.i("CustomArea", "QiFuPool4 state==1 send request msgId: " + msgIdWait);
                                    // wait releases waitLock, which lets receiveRequest enter,
                                    // record the page and wake this thread. If no matching
                                    // response comes within 30 s, the state is unchanged and the
                                    // same page is requested again under a new id.
                                    waitLock.wait(30000);
                                } else if (state == 3 && currentPageNo < totalPage) {
                                    msgIdWait = System.currentTimeMillis();
                                    MessageBase.Message message = ProtocolDefine.MessageHandler.sendType336(currentPageNo + 1, pageSize, hoursLater, msgIdWait);
                                    NettyClient.getInstance().write(message);
                                    LogUtil.i("CustomArea", "QiFuPool4 state==3 send request pageNo: " + (currentPageNo + 1) + " msgId: " + msgIdWait);
                                    waitLock.wait(30000);
                                }

                            }

                            // Once the last page is in, for example page 3 of 3, the state resets
                            // so the next round starts again at page 1. The thread then pauses for
                            // an hour. If the total is 0 or 1, this happens right after page 1.
                            if (state == 3 && currentPageNo >= totalPage) {
                                LogUtil.i("CustomArea", "QiFuPool4 all pages done: " + currentPageNo);
                                state = 1;
                                currentPageNo = 0;
                                totalPage = 0;
                                // An interrupt from stop ends this sleep early, and the loop then
                                // sees needStop.
                                Thread.sleep(1 * 60 * 60 * 1000);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
            requestThread.start();
        }


        public void stop() {
            LogUtil.i("CustomArea", "QiFuPool4 stop");
            needStop = true;
            if (null != requestThread) {
                requestThread.interrupt();
                try {
                    requestThread.join(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestThread = null;
                LogUtil.i("CustomArea", "QiFuPool4 stop end");
            }
        }


        public void receiveRequest(long msgId, QiFuRes.QiFuInfo qifuInfo) {
            synchronized (waitLock) {
                if (msgId == msgIdWait) {
                    if (state == 1) {
                        int pageNo = qifuInfo.getPageNo();
                        // In state 1 only a page-1 answer is accepted; it records the total and
                        // moves to state 3. Any other page number is logged and dropped, and the
                        // request thread is still woken.
                        if (pageNo == 1) {
                            currentPageNo = qifuInfo.getPageNo();
                            totalPage = qifuInfo.getTotal();
                            saveToDatabase(qifuInfo);

                            //流到第2阶段
                            state = 3;
                        } else {
                            //非预期的页号
                            LogUtil.i("CustomArea", "QiFuPool4 state 1 unexpected pageNo: " + pageNo);

                        }

                    } else if (state == 3) {
                        // The page number is taken from the response, so the next request asks for
                        // the page after the one received.
                        currentPageNo = qifuInfo.getPageNo();
                        saveToDatabase(qifuInfo);
                    }
                    //唤醒等待中的请求线程
                    waitLock.notifyAll();
                }
            }
        }


        /**
         * Converts and stores one page without refreshing the display. The stored orders show up
         * on the next timer or push refresh.
         */
        private void saveToDatabase(QiFuRes.QiFuInfo qiFuInfo) {
            List<QiFuOrderInfo> qiFuOrderList = new ArrayList<>();
            List<QiFuRes.QiFu> qifus = qiFuInfo.getQifusList();
            for (QiFuRes.QiFu qifu: qifus) {
                QiFuOrder qiFuOrder = turnToQiFuOrder(qifu);
                if (qiFuOrder != null) {
                    qiFuOrderList.add(toOrderInfo(qiFuOrder));
                }
            }

            if (qiFuOrderList.size() > 0) {
                QiFuDatabase.getInstance(context).qiFuOrderDao().insertAll(qiFuOrderList);
                LogUtil.i("CustomArea", "QiFuPool4 saved page " + currentPageNo + "/" + totalPage + " count: " + qiFuOrderList.size());
            }
        }


    }


    /**
     * Static entry point for pushed orders; msgId is not used. Nothing happens unless this process
     * has a started master instance.
     */
    public static void receiveRequest335(long msgId, QiFuRes.QiFuInfo qiFuInfo) {
        if (qiFuPool2 != null) {
            qiFuPool2.receiveRequest(qiFuInfo);
        }
    }

    public static void receiveRequest336(long msgId, QiFuRes.QiFuInfo qiFuInfo) {
        LogUtil.i("CustomArea", "receive response msgId: " + msgId);
        if (qiFuPool4 != null) {
            qiFuPool4.receiveRequest(msgId, qiFuInfo);
        }
    }

    /**
     * 将 QiFuOrder (显示) 转换为 QiFuOrderInfo (数据库)
     */
    public static QiFuOrderInfo toOrderInfo(QiFuOrder order) {
        // Converts the text time to epoch milliseconds using the shared pattern and the default
        // locale. A time that fails to parse is stored as 0.
        QiFuOrderInfo orderInfo = new QiFuOrderInfo();
        orderInfo.name = order.name;
        orderInfo.price = order.price;
        orderInfo.content = order.content;
        orderInfo.orderSn = order.orderSn;

        try {
            Date date = parseDate(order.orderTime);
            orderInfo.orderTime = date.getTime();
        } catch (Exception e) {
            // 如果解析失败 时间置为0
            orderInfo.orderTime = 0;
            LogUtil.e("CustomArea", "parse orderTime failed: " + order.orderTime, e);
        }

        return orderInfo;
    }

    /**
     * 将 QiFuOrderInfo (数据库) 转换为 QiFuOrder (显示)
     */
    public static QiFuOrder toOrder(QiFuOrderInfo orderInfo) {
        // Reverses toOrderInfo; a stored time of 0 formats as the epoch in the local time zone.
        QiFuOrder order = new QiFuOrder();
        order.name = orderInfo.name;
        order.price = orderInfo.price;
        order.content = orderInfo.content;
        order.orderSn = orderInfo.orderSn;

        // 将数据库中的时间戳格式化成字符串存到qifuorder

        Date date = new Date(orderInfo.orderTime);
        // Goes through the locked helper because this runs on refresh threads.
        order.orderTime = formatDate(date);

        return order;
    }

    /**
     * 将QiFu pb结构体转换为QiFuOrder
     */
    private QiFuOrder turnToQiFuOrder(QiFuRes.QiFu qifu) {
        QiFuOrder qiFuOrder = new QiFuOrder();
        //如果退款, 直接return,不处理
         if (qifu.getRefund() == 1 ){
             return null;
         }

            qiFuOrder.orderSn = qifu.getOrderSn();
            qiFuOrder.orderTime = qifu.getOrderTime();
            // The price text is the value with "元" appended.
            qiFuOrder.price = qifu.getPrice()+ "元";

            String collectInfoJson = qifu.getCollectInfo();

            Gson gson = new Gson();
            //用gson转换成想要的数据结构
            Type listType = new TypeToken<List<Map<String, Object>>>(){}.getType();
            List<Map<String, Object>> maps;
            try {
                // collectInfo is expected to be a JSON array of objects with fieldName and content
                // keys. Malformed JSON is logged and treated as an empty list, which leaves name
                // and content unset, so the order is rejected.
                maps = gson.fromJson(collectInfoJson, listType);
            } catch (JsonParseException e) {
                LogUtil.e("CustomArea", "parse collectInfo failed: " + collectInfoJson, e);
                maps = null;
            }
            if (maps == null) {
                maps = new ArrayList<>();
            }
            //遍历判断
            for (Map<String, Object> stringObjectMap : maps) {

                if (stringObjectMap == null) {
                    continue;
                }
                String fieldName = (String)stringObjectMap.get("fieldName");
                if (fieldName == null) {
                    continue;
                }
                // Matching uses the static keywords set by the latest constructor. If nameKW and
                // contentKW are equal, only the name is filled. When a field name repeats, the
                // later entry wins.
                if( fieldName.equals(PlayQiFu.nameKW) ){
                    qiFuOrder.name = (String) stringObjectMap.get("content");;
                }else if ( fieldName.equals(PlayQiFu.contentKW) ) {
                    qiFuOrder.content = (String) stringObjectMap.get("content");;
                    //将";" 全部替换为 ","
                    qiFuOrder.content = qiFuOrder.content == null ? null : qiFuOrder.content.replaceAll(";", ",");
                }
            }

            // Only orders where both the name and the content were found are returned.
            if (qiFuOrder.name != null
                    && qiFuOrder.content != null
                    && qiFuOrder.price != null) {
                return qiFuOrder;
            } else {
                //缺少姓名、内容或价格
                LogUtil.i("CustomArea", "turnToQiFuOrder failed: " + qiFuOrder.toString());
                return null;
            }

    }



}
