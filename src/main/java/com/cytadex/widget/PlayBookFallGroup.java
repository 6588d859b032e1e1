/*
 * Drives an auto-scrolling media wall and the category panel that filters it. Content lists are
 * set from outside, and one list at a time is spread over a number of rows or columns by
 * splitData. loadViews then builds one PlayBookFall with its own BookFallAdapter for each slice,
 * and start posts a repeating runnable on the supplied Handler that scrolls every row by dx or dy
 * each delayMillis. Every rebuild follows the same order, splitData, stop, loadViews, start,
 * because stop discards all row views and pending ticks. A draggable button toggles three
 * RecyclerView levels (root types, first-level and second-level categories), and a counter folds
 * them away after a period without touch. Statistics rows and background downloads for the same
 * lists are also produced here.
 */
package com.cytadex.widget;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.BookfallHelper;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.model.AbstractCategoryItem;
import com.cytadex.model.BookFallItem;
import com.cytadex.model.BookfallStatistics;
import com.cytadex.model.BookfallStatistics2;
import com.cytadex.model.CategoryItem;
import com.cytadex.model.ImageBookFall;
import com.cytadex.model.MusicBookFall;
import com.cytadex.model.RootCategoryItem;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.skin.SkinManager;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the view references, content lists and scroll settings together. setLayout should run
 * before setProperty, since setProperty only moves the category panel when setLayout has already
 * found it, and before loadViews, which adds rows to the container setLayout looks up.
 */
public class PlayBookFallGroup {
    /**
     * Weak references to the rows built by the latest loadViews. The scroll runnable walks this
     * list and stop clears it, while the row views themselves are held by bookfallRelativeLayout.
     */
    private List<WeakReference<PlayBookFall>> playBookFallList = new ArrayList<>();
    /**
     * The extra downloads in loadResource run only when this is 0, so the default of 1 skips them.
     */
    private int isDownload = 1;
    /**
     * When this is 1, the statistics entry is added to the root category list.
     */
    private int hasStatistics = 0;
    /**
     * When this is 1, setLayout hides the category button.
     */
    private int hasCategory = 0;
    private String themeUrl = "";
    private RelativeLayout bookfallRelativeLayout;
    private RelativeLayout categoryLayout; //分类element
    private Handler handler;
    /**
     * Checked at every scroll tick; start sets it and stop clears it.
     */
    private boolean canRun = false;
    /**
     * Pixels each row moves per scroll tick. setSpeed overwrites both steps and delayMillis
     * together.
     */
    private int dx = 2;
    private int dy = 2;
    /**
     * Pause between scroll ticks in milliseconds, so a row moves dx pixels every delayMillis.
     */
    private long delayMillis = 8;
    /**
     * Category trees: list 1 serves books and list 2 serves listening, as showCategoryLevel1 and
     * refreshByCategoryCode use them.
     */
    private List categoryList1 = new ArrayList(); //分类列表1
    private List categoryList2 = new ArrayList(); //分类列表2
    private List bookList = new ArrayList(); //图书列表
    private List journalList = new ArrayList(); //期刊列表
    private List listenList = new ArrayList(); //听书列表
    private List videoList = new ArrayList(); //视频列表
    private List imageList = new ArrayList(); //图片列表
    private List oldItemsList = new ArrayList(); // items列表
    private List musicList = new ArrayList(); // music列表

    /**
     * One data list per row or column, built by splitData and read by index in loadViews.
     * setProperty also resets it to match the new columns count.
     */
    private List[] listDataArray;
    private static int maxSpeed = 100;

    /**
     * Passed to every BookFallAdapter. A value of 4 adds an extra music download in loadResource.
     */
    private int interfaceType = 0; //界面样式
    private int customAlbumCount = 0;
    private int customMusicCount = 0;
    /**
     * Item shape used by loadViews, where index 0 pairs with item height and index 1 with item
     * width. setAspectRatio replaces both.
     */
    private int[] aspectRatio = new int[] {18, 13};
    /**
     * Parsed by setShortSide and handed unchanged to each BookFallAdapter; it stays -1 until set.
     */
    private int shortSide = -1;
    /**
     * Idle time in milliseconds after which the counter thread folds the category lists away.
     */
    private long categoryTimeout  = 30000; //分类超时（30秒）
    private RelativeLayout categoryBtnLayout; //分类按钮ele
    private RecyclerView zeroCategoryRV; //零级分类列表
    private RecyclerView firstCategoryRV; //一级分类列表
    private RecyclerView secondCategoryRV; //二级分类列表
    private DaemThread categoryCounting = null; //倒计时线程
    /**
     * Only a weak reference is kept, so this list by itself does not keep a row view alive.
     */
    public void add(PlayBookFall playBookFall) {
        WeakReference <PlayBookFall>  playBookFallWeakReference = new WeakReference< >(playBookFall);
        playBookFallList.add(playBookFallWeakReference);
    }
    public void setHandler(Handler mHandler) {
        handler = mHandler;
    }
    public void setCategoryList1(List list) {
        categoryList1 = list;
    }
    public void setCategoryList2(List list) {
        categoryList2 = list;
    }
    public void setBookList(List list) {


        bookList = list;

    }
    public void setJournalList(List list) {

        journalList = list;

    }
    public void setListenList(List list) {

        listenList=list;

    }
    public void setVideoList(List list) {

        videoList = list;

    }
    public void setImageList(List list) {

        imageList = list;
    }
    public List<ImageBookFall> getImageList() {
        return imageList;
    }

    public void setOldItemsList(List list) {

        oldItemsList = list;
    }

    public void setMusicList(List list) {

        musicList = list;
    }

    public void setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
    }

    /**
     * Non-zero values override the album and audio counts that getBookfallStatistics2 would
     * otherwise compute from musicList.
     */
    public void setData(int customAlbumCount, int customMusicCount) {
        this.customAlbumCount = customAlbumCount;
        this.customMusicCount = customMusicCount;
    }

    /**
     * Finds the wall and category containers in the inflated view. When there is no category
     * container, the button, the three lists and the idle counter are all left unset.
     */
    public void setLayout(View view) {
        bookfallRelativeLayout = view.findViewById(R.id.ly_bookfall);
        categoryLayout = view.findViewById(R.id.ly_category);

        if(categoryLayout != null) {

            categoryBtnLayout = view.findViewById(R.id.ly_category_btn);

            if(categoryBtnLayout!=null)
            {
                ImageView imageCategoryIcon = categoryBtnLayout.findViewById(R.id.image_category_icon);
                imageCategoryIcon.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_category_icon));

                categoryBtnLayout.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_category_circlebtn2)); //设置背景图+边框

                TextView txtCategoryText = categoryBtnLayout.findViewById(R.id.txt_category_text);  //设置文字颜色
                txtCategoryText.setText("分类");
                txtCategoryText.setTextColor( SkinManager.getInstance().getColor(R.color.bookfall_category_txtColor1));

                // The tag records what the next click does: true means the next click opens the
                // root list.
                categoryBtnLayout.setTag(R.string.bookfall_needshow, true);
                categoryBtnLayout.setClickable(true);

                // Handles both a tap and a long-press drag. The button becomes movable only after
                // the pointer has stayed on it for more than 2000 ms; from then on, each move sets
                // the panel margins to the start margins plus the pointer travel since the down
                // event.
                categoryBtnLayout.setOnTouchListener( new View.OnTouchListener() {

                    private int initialX;
                    private int initialY;
                    private float initialTouchX;
                    private float initialTouchY;
                    private float downX;
                    private float moveX;
                    private float downY = 0;
                    private float moveY = 0;
                    private long actionDown = -1;
                    private boolean moveable = false; //判断长按后可以移动
                    private boolean isOutside = false; //是否点击区域在itemview之外

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        // Every touch, including drags, stamps the category-activity time.
                        GlobalFunc.touchTimeForCategory = System.currentTimeMillis();//记录分类操作时间

                        Log.i("Test20240328","touch dialog!!!" + motionEvent.getAction());
                        switch (motionEvent.getAction()){
                            case MotionEvent.ACTION_DOWN:

                                // These flags are reset per gesture, so a drag or an outside exit
                                // from the previous gesture does not carry over.
                                moveable = false;
                                isOutside = false;
                                actionDown = System.currentTimeMillis();
                                //获取当前布局参数
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) categoryLayout.getLayoutParams();
                                // The margins and raw screen coordinates at the down event are the
                                // base for positioning. Raw coordinates are used because the view
                                // itself moves while it is dragged.
                                initialX = params.leftMargin;
                                initialY = params.topMargin;

                                //获取触摸位置
                                initialTouchX = motionEvent.getRawX();
                                initialTouchY = motionEvent.getRawY();
                                actionDown = System.currentTimeMillis();
                                downX = motionEvent.getRawX();
                                downY = motionEvent.getRawY();

                                break;
                            case MotionEvent.ACTION_MOVE:

                                int[] xy = new int[2];
                                view.getLocationOnScreen(xy);
                                int x = xy[0];
                                int y = xy[1];

                                // Bounds test against the button's on-screen rectangle, using raw
                                // coordinates so they match getLocationOnScreen.
                                if (motionEvent.getRawX() > x && motionEvent.getRawX() < x + view.getWidth() &&
                                        motionEvent.getRawY() > y && motionEvent.getRawY() < y + view.getHeight()) {
                                    //触摸点的坐标在ViewInstructions范围内
                                    //click inside
                                    Log.i("Test20240412","click inside!");
                                    // For example, a finger held on the button for 2.5 s after the
                                    // down event makes it movable, while a move at 1.5 s does not.
                                    if (System.currentTimeMillis() - actionDown > 2000) {
                                        moveable = true;
                                    }

                                } else {

                                    //触摸点的坐标不在ViewInstructions范围内，已开始移动时不中断
                                    //click outside
                                    if(!moveable || isOutside){
                                        // Leaving the button before it became movable marks the
                                        // rest of the gesture as outside, so no drag can start
                                        // later in that gesture. Once the button is movable,
                                        // leaving its bounds keeps the drag going.
                                        isOutside = true;
                                    }
                                    Log.i("Test20240412","click outside!");
                                }

                                // Margins are computed from the down position rather than the last
                                // move, so rounding never accumulates. For example, down at raw x
                                // 300 with leftMargin 40 and the pointer now at 360 gives
                                // leftMargin 100.
                                if(moveable && !isOutside){
                                    //计算移动距离

                                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) categoryLayout.getLayoutParams();
                                    int deltaX = (int) (motionEvent.getRawX() - initialTouchX);
                                    int deltaY = (int) (motionEvent.getRawY() - initialTouchY);
                                    params2.leftMargin = initialX + deltaX;
                                    params2.topMargin = initialY + deltaY;
                                    //更新布局位置
                                    categoryLayout.setLayoutParams(params2);

                                    // Path length grows only while dragging. downX and downY
                                    // advance to the current point, so each step adds just its own
                                    // distance.
                                    moveX += Math.abs(downX-motionEvent.getRawX());
                                    moveY += Math.abs(downY-motionEvent.getRawY());
                                    downX = motionEvent.getRawX();
                                    downY = motionEvent.getRawY();
                                }

                                break;
                            case MotionEvent.ACTION_UP:
                                // Less than 100 pixels of drag travel on both axes counts as a
                                // click. A plain tap (travel 0) toggles the lists, while a real
                                // drag does not.
                                if(moveX<100 && moveY<100 ){
                                    onClick(view);
                                }
                                // The travel totals are cleared here because the down branch does
                                // not reset them.
                                moveX = 0;
                                moveY = 0;
                                break;
                            default:
                                return false;
                        }

                        // Returning false leaves the event to the view's own handling. The button
                        // is clickable, so that handling accepts the down event, and the later
                        // move and up events still arrive here.
                        return false;
                    }

                    public void onClick(View view) {

                        //切换状态：信息<->返回
                        boolean needShow = (boolean)view.getTag(R.string.bookfall_needshow);
                        // The tag set in setLayout or by the last toggle decides the direction,
                        // and setCategoryButton then flips it.
                        setCategoryButton(needShow, view);
                    }
                });
            }

            // The three lists are looked up inside the category container and stay hidden until
            // the button opens them.
            zeroCategoryRV = categoryLayout.findViewById(R.id.recycler_bookfall_zerolv_ctg); //零级分类列表
            firstCategoryRV = categoryLayout.findViewById(R.id.recycler_bookfall_firstlv_ctg); //一级分类列表
            secondCategoryRV = categoryLayout.findViewById(R.id.recycler_bookfall_secondlv_ctg); //二级分类列表

            hideAllCategory();

            // The idle counter starts as soon as the layout is bound, whether or not the button is
            // shown.
            startCount();
            // Because the button's visibility is decided only here, setHasCategory must run before
            // setLayout for the flag to take effect.
            if(hasCategory == 1) {
                categoryBtnLayout.setVisibility(View.INVISIBLE);
            } else {
                categoryBtnLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //设置分类按钮样式
    private void setCategoryButton(boolean needShow, View view) {
        //切换状态：信息<->返回
        if(needShow) {
            // The stored state is flipped first, so the next click does the opposite.
            view.setTag(R.string.bookfall_needshow, false);
        } else {
            view.setTag(R.string.bookfall_needshow, true);
        }

        ImageView imageCategoryIcon = view.findViewById(R.id.image_category_icon);
        if(needShow) {
            imageCategoryIcon.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_category_iconreturn));
        } else {
            imageCategoryIcon.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_category_icon));
        }

        TextView txtCategoryText = view.findViewById(R.id.txt_category_text);
        if(needShow) {
            txtCategoryText.setText("返回");
        } else {
            txtCategoryText.setText("分类");
        }

        if(needShow) {
            // Opening shows only the root list; deeper lists appear through showCategoryLevel1 and
            // showCategoryLevel2.
            showCategoryLevel0();
        } else {
            hideAllCategory();
        }
    }

    //启动倒计时，一定时间无操作后自动收起分类
    public void startCount()
    {
        // Any earlier counter is asked to shut down before a new one replaces the reference, so
        // repeated calls do not keep an old counter referenced here.
        if(categoryCounting != null)
        {
            categoryCounting.shutdownGracefully();
        }

        categoryCounting = new DaemThread(new Runnable() {
            @Override
            public void run() {

                // A value of -1 means no touch time has been recorded, so no check is made.
                if(GlobalFunc.touchTimeForScreenSaver != -1) {

                    // Elapsed time since the last recorded touch. For example, a touch 31000 ms
                    // ago exceeds the 30000 ms timeout.
                    Long passTime = System.currentTimeMillis() - GlobalFunc.touchTimeForScreenSaver;
                    if (passTime  > categoryTimeout) {
                        //收起分类
                        categoryBtnLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Folding is posted to the button so the view changes run on the
                                // thread that owns it, not on the counter thread. Passing false
                                // resets the tag, icon and text, and hides every list.
                                setCategoryButton(false, categoryBtnLayout);
                            }
                        });
                    }
                }
            }
        }, "categoryCount", 1000);
        categoryCounting.start();
    }

    //停止倒计时
    public void stopCount()
    {
        if(categoryCounting != null)
        {
            categoryCounting.shutdownGracefully();
        }
    }

    //按逻辑显示书架的各个元素
    public void showBookFallInit() {

            // Shows the first non-empty list in the order book, journal, listen, music, video,
            // image, using its type code as spectype. When every list is empty nothing is rebuilt
            // and the wall keeps its current views.
            if(bookList.size()>0) {
                //显示图书数据
                splitData(bookList);
                // stop must come before loadViews: it clears the row list and removes all child
                // views, so calling it afterwards would wipe the new rows.
                stop();
                loadViews(1);
                start();
            } else if(journalList.size() >0) {
                //显示期刊数据
                splitData(journalList);
                stop();
                loadViews(2);
                start();
            } else if(listenList.size() >0) {
                //显示听书数据
                splitData(listenList);
                stop();
                loadViews(3);
                start();
            } else if(musicList.size() >0) {

                //显示音乐数据
                splitData(musicList);
                stop();
                loadViews(7);
                start();
            }else if(videoList.size() >0) {
                //显示视频数据
                splitData(videoList);
                stop();
                loadViews(4);
                start();
            } else if(imageList.size() >0) {
                //显示图片数据
                splitData(imageList);
                stop();
                loadViews(5);
                start();
            }
    }

    public void showBookFallInit2() {
        // Same rebuild path for oldItemsList, with spectype 0.
        splitData(oldItemsList);
        stop();
        loadViews(0);
        start();
    }

    //显示所有分类
    public void showCategoryLevel0() {
        //准备列表
        List<AbstractCategoryItem> datas = new ArrayList<>();
        // Root entries follow the same order as showBookFallInit and appear only for non-empty
        // lists.
        if(bookList.size()>0) { datas.add(new RootCategoryItem(1)); }
        if(journalList.size()>0) { datas.add(new RootCategoryItem(2)); }
        if(listenList.size()>0) { datas.add(new RootCategoryItem(3)); }
        if(musicList.size()>0) { datas.add(new RootCategoryItem(7)); }
        if(videoList.size()>0) { datas.add(new RootCategoryItem(4)); }
        if(imageList.size()>0) { datas.add(new RootCategoryItem(5)); }

        // Type 6 is the statistics entry and has no content list of its own.
        if(hasStatistics == 1) {
            datas.add(new RootCategoryItem(6));
        }

        // A new layout manager and adapter are created on every opening, so the root entries
        // reflect the list sizes at that moment.
        zeroCategoryRV.setLayoutManager(new LinearLayoutManager(GlobalParam.applicationContext, RecyclerView.VERTICAL, false));
        BFCategoryAdapter adapter = new BFCategoryAdapter(GlobalParam.applicationContext,
                datas,
                1, 0, 0, 0);
        adapter.setPlayBookFallGroup(this);

        zeroCategoryRV.setAdapter(adapter);
        zeroCategoryRV.setVisibility(View.VISIBLE);
    }

    //显示第一层分类
    public void showCategoryLevel1(int rootCategoryType) {

        // Hiding first clears any second-level list left from an earlier choice.
        hideL1L2Category();

        firstCategoryRV.setLayoutManager(new LinearLayoutManager(GlobalParam.applicationContext, RecyclerView.VERTICAL, false));

        BFCategoryAdapter adapter = null;
        // Only the book (1) and listen (3) types have category trees: categoryList1 for books and
        // categoryList2 for listening.
        if (rootCategoryType == 1) {
            adapter = new BFCategoryAdapter(GlobalParam.applicationContext,
                    (List) BookfallHelper.searchByLevel(categoryList1, "1"),
                    1, rootCategoryType, 0, 0);
        } else if (rootCategoryType == 3) {
            adapter = new BFCategoryAdapter(GlobalParam.applicationContext,
                    (List) BookfallHelper.searchByLevel(categoryList2, "1"),
                    1, rootCategoryType, 0, 0);
        }

        adapter.setPlayBookFallGroup(this);
        firstCategoryRV.setAdapter(adapter);
        firstCategoryRV.setVisibility(View.VISIBLE);

    }

    //显示第二层分类
    public void showCategoryLevel2(int rootCategoryType, String preId) {

        // The children are the entries of the matching tree whose parent id is preId. The new
        // adapter replaces whatever this list showed before.
        secondCategoryRV.setLayoutManager(new LinearLayoutManager(GlobalParam.applicationContext, RecyclerView.VERTICAL, false));

        BFCategoryAdapter adapter = null;
        if (rootCategoryType == 1) {
            adapter = new BFCategoryAdapter(GlobalParam.applicationContext,
                    (List) BookfallHelper.searchByPreId(categoryList1, preId),
                    2, rootCategoryType, 0, 0);
        } else if (rootCategoryType == 3) {
            adapter = new BFCategoryAdapter(GlobalParam.applicationContext,
                    (List) BookfallHelper.searchByPreId(categoryList2, preId),
                    2, rootCategoryType, 0, 0);
        }

        adapter.setPlayBookFallGroup(this);
        secondCategoryRV.setAdapter(adapter);
        secondCategoryRV.setVisibility(View.VISIBLE);
    }

    //隐藏所有分类
    public void hideAllCategory() {
        zeroCategoryRV.setVisibility(View.INVISIBLE);
        firstCategoryRV.setVisibility(View.INVISIBLE);
        secondCategoryRV.setVisibility(View.INVISIBLE);
    }

    //隐藏一级、二级分类
    public void hideL1L2Category() {
        firstCategoryRV.setVisibility(View.INVISIBLE);
        secondCategoryRV.setVisibility(View.INVISIBLE);
    }

    //隐藏二级分类
    public void hideL2Category() {
        secondCategoryRV.setVisibility(View.INVISIBLE);
    }
    /**
     * Applies layout and motion settings in one call. columns also sizes listDataArray, and
     * totalHeight / 2 becomes the category panel's top margin once setLayout has found the panel
     * (for example, 600 gives 300).
     */
    public void setProperty(int direction, int space, int align, int radius,int speed, int columns, int totalWidth, int totalHeight){
        this.direction = direction;
        this.space = space;

        this.align = align;
        this.radius = radius;

        // setSpeed maps the speed to a step size and a tick interval.
        setSpeed(speed);

        this.columns = columns;
        this.listDataArray = new List[this.columns];

        this.space = space;

        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;

        if(categoryLayout!=null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)categoryLayout.getLayoutParams();
            params.topMargin = totalHeight / 2;
            categoryLayout.setLayoutParams(params);
        }

    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setHasStatistics(int hasStatistics){
        this.hasStatistics = hasStatistics;
    }

    public void setHasCategory(int hasCategory){
        this.hasCategory = hasCategory;
    }

    public void setThemeUrl(String themeUrl) {
        Log.i("Test20240418","set theme url " + themeUrl);
        this.themeUrl = themeUrl;
    }

    //根据分类code刷新
    public void refreshByCategoryCode(int rootCategoryType, String categoryCode, int level, String currentId) {

        // Level 2 is a leaf category, so only items whose category code matches are shown.
        if(level == 2) {
            if (rootCategoryType == 1) {
                List list = BookfallHelper.searchByCategCode1(bookList, categoryCode);
                splitData(list);
                Log.i("Test20240321","search for size " + list.size() + " categoryCode: " + categoryCode);
            } else if (rootCategoryType == 3) {
                List list = BookfallHelper.searchByCategCode2(listenList, categoryCode);
                splitData(list);
            }

            stop();
            loadViews(rootCategoryType);
            start();
        } else if(level == 1){
            if (rootCategoryType == 1) {
                // Level 1 takes the items in the selected category plus the items in each child
                // category, found by currentId as their parent id. The lists are concatenated
                // without removing duplicates.
                List<CategoryItem> categoryList = BookfallHelper.searchByPreId(categoryList1, currentId);

                List list = new ArrayList();

                List list1 = BookfallHelper.searchByCategCode1(bookList, categoryCode);
                Log.i("Test20240321","search for size " + list1.size() + " categoryCode: " + categoryCode);
                list.addAll(list1);

                for(CategoryItem item: categoryList) {
                    // Book items are matched on the child's code.
                    List list2 = BookfallHelper.searchByCategCode1(bookList, item.getCode());
                    list.addAll(list2);
                    Log.i("Test20240321","search for size " + list2.size() + " categoryCode: " + item.getCode());
                }

                Log.i("Test20240321","search total size: " + list.size() );
                splitData(list);

                stop();
                loadViews(rootCategoryType);
                start();

            } else if (rootCategoryType == 3) {
                List<CategoryItem> listecategoryList = BookfallHelper.searchByPreId(categoryList2, currentId);

                List list = new ArrayList();

                List list1 = BookfallHelper.searchByCategCode2(listenList, categoryCode);
                Log.i("Test20240321","search for size " + list1.size() + " categoryId: " + categoryCode);
                list.addAll(list1);

                for(CategoryItem item: listecategoryList) {
                    // Listening items are matched on the child's id rather than its code.
                    List list2 = BookfallHelper.searchByCategCode2(listenList, item.getId());
                    list.addAll(list2);
                    Log.i("Test20240321","search for size " + list2.size() + " categoryCode: " + item.getId());
                }

                splitData(list);

                Log.i("Test20240321","search for size " + list.size() + " categoryCode: " + categoryCode);
                stop();
                loadViews(rootCategoryType);
                start();

            }
        }
    }

    //根据分类类型刷新
    public void refreshByRootCategoryType(int rootCategoryType) {
        // Book and listen types keep the first-level list visible because they have
        // sub-categories; the other types hide both deeper levels.
        switch (rootCategoryType) {
            case 1:
                splitData(bookList);
                stop();
                loadViews(rootCategoryType);
                start();
                hideL2Category();
                break;
            case 2:
                splitData(journalList);
                stop();
                loadViews(rootCategoryType);
                start();
                hideL1L2Category();
                break;
            case 5:
                splitData(imageList);
                stop();
                loadViews(rootCategoryType);
                start();
                hideL1L2Category();
                break;
            case 3:
                splitData(listenList);
                stop();
                loadViews(rootCategoryType);
                start();
                hideL2Category();
                break;
            case 4:
                splitData(videoList);
                stop();
                loadViews(rootCategoryType);
                start();
                hideL1L2Category();
                break;
            case 6:
                // Statistics leave the wall untouched; the list of rows is sent through Messenger
                // under this key.
                Messenger.getDefault().send(getBookfallStatistics2(), "BookFallFragment_show_statistics2");
                break;
            case 7:
                splitData(musicList);
                stop();
                loadViews(rootCategoryType);
                start();
                hideL1L2Category();
                break;
            default:
                break;
        }
    }

    /**
     * Counts per type; the listen episode count is three times the number of listen items.
     */
    private BookfallStatistics getBookfallStatistics() {
        BookfallStatistics bookfallStatistics = new BookfallStatistics();
        bookfallStatistics.setBookCategoryCount(categoryList1.size());
        bookfallStatistics.setListenCategoryCount(categoryList2.size());
        bookfallStatistics.setImageCount(imageList.size());
        bookfallStatistics.setListenEpisodeCount(listenList.size()*3);
        bookfallStatistics.setBookCount(bookList.size());
        bookfallStatistics.setListenCount(listenList.size());
        bookfallStatistics.setJournalCount(journalList.size());
        bookfallStatistics.setVideoCount(videoList.size());
        return bookfallStatistics;
    }

    /**
     * Adds one row per non-empty type, in the order book, listen, journal, music, video, image.
     * Values are stored as strings.
     */
    private ArrayList<BookfallStatistics2> getBookfallStatistics2() {
        ArrayList<BookfallStatistics2> bookfallStatistics2 = new ArrayList<>();

        if(bookList.size()>0)
        {
            BookfallStatistics2 item = new BookfallStatistics2();
            item.setType(1);
            item.setName1("图书分类（个）");
            item.setValue1(categoryList1.size() + "");
            item.setName2("图书数量（册）");
            item.setValue2(bookList.size() + "");

            bookfallStatistics2.add(item);
        }

        if(listenList.size()>0)
        {
            BookfallStatistics2 item = new BookfallStatistics2();
            item.setType(3);
            item.setName1("听书分类（个）");
            item.setValue1(categoryList2.size() + "");
            item.setName2("听书数量（集）");
            item.setValue2(listenList.size()*3 + "");

            bookfallStatistics2.add(item);
        }

        if(journalList.size()>0)
        {
            BookfallStatistics2 item = new BookfallStatistics2();
            item.setType(2);
            item.setName1("期刊数量（份）");
            item.setValue1(journalList.size() + "");

            bookfallStatistics2.add(item);
        }

        if(musicList.size()>0)
        {
            BookfallStatistics2 item = new BookfallStatistics2();
            item.setType(7);
            item.setName1("专辑数量（张）");
            // A non-zero customAlbumCount replaces the music list size.
            item.setValue1((customAlbumCount==0?musicList.size():customAlbumCount) + "");

            int musicListSize = 0;
            // The audio count sums the URL arrays of all music items, skipping null arrays. For
            // example, albums with 10 and 12 URLs give 22 unless customMusicCount is non-zero.
            for (Object obj: musicList) {
                MusicBookFall musicBookFall = (MusicBookFall)obj;
                if(musicBookFall.getListenUrls() != null) {
                    musicListSize += musicBookFall.getListenUrls().length;
                }
            }
            item.setName2("音频数量（个）");
            item.setValue2((customMusicCount==0?musicListSize:customMusicCount) + "");

            bookfallStatistics2.add(item);
        }

        if(videoList.size()>0)
        {
            BookfallStatistics2 item = new BookfallStatistics2();
            item.setType(4);
            item.setName1("视频数量（个）");
            item.setValue1(videoList.size() + "");

            bookfallStatistics2.add(item);
        }

        if(imageList.size()>0)
        {
            BookfallStatistics2 item = new BookfallStatistics2();
            item.setType(5);
            item.setName1("图片数量（个）");
            item.setValue1(imageList.size() + "");

            bookfallStatistics2.add(item);
        }

        Log.i("Test20240913","bookfallStatistics size " + bookfallStatistics2.size());

        return bookfallStatistics2;
    }

    /**
     * Builds one PlayBookFall per slot of listDataArray, sized from the container and aspectRatio,
     * and registers each for scrolling. splitData must first have filled listDataArray with
     * columns lists.
     */
    public void loadViews(int spectype){
        int contentWidth=0;
        int contentHeight=0;

        int offectX = 0;
        int offectY;

        int itemWidth = -1;
        int itemHeight = -1;

        // Half of space pads each side of an item, and both offsets use that same value.
        offectX = space/2;
        offectY = space/2;

        switch (direction){
            case 0:
            case 1:
                // Directions 0 and 1 stack rows vertically. For example, totalHeight 600, space 10
                // and columns 3 give offsets of 5, contentHeight 590 and itemHeight (590-30)/3 =
                // 186. itemWidth is then 186/18*13 = 130 with the default ratio, since the integer
                // division happens before the multiply.
                contentHeight = totalHeight - offectX * 2;
                itemHeight = (contentHeight - 2 * this.columns * offectY) / this.columns;
                itemWidth = itemHeight / aspectRatio[0] * aspectRatio[1];
                break;
            case 2:
            case 3:
                // Directions 2 and 3 place columns side by side. For example, totalWidth 1000,
                // space 10 and columns 4 give itemWidth (990-40)/4 = 237 and itemHeight 237/13*18
                // = 324.
                contentWidth = totalWidth - offectX * 2;

                itemWidth = (contentWidth - 2 * this.columns * offectX) / this.columns;
                itemHeight = itemWidth / aspectRatio[1] * aspectRatio[0];
                break;
        }


        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(GlobalParam.applicationContext, R.anim.layout_animation_recycler);
        Log.i("Test20240326","load views columns " + this.columns);
        for(int i=0; i<this.columns; i++) {
            PlayBookFall playBookFall = new PlayBookFall(GlobalParam.applicationContext, null);
            switch (direction) {
                case 0:
                case 1:
                    // Each row is itemHeight plus both offsets tall, so with 196-pixel rows the
                    // top margins are 5, 201 and 397.
                    int totalItemHeight = itemHeight + offectY * 2;
                    RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(totalWidth
                            , totalItemHeight);
                    p1.setMargins(0, totalItemHeight * i + offectX, 0, 0);
                    bookfallRelativeLayout.addView(playBookFall, p1);
                    break;
                case 2:
                case 3:
                    int totalItemWidth = itemWidth + offectX * 2;
                    RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(totalItemWidth
                            , totalHeight);
                    p2.setMargins(totalItemWidth * i + offectX, 0, 0, 0);
                    bookfallRelativeLayout.addView(playBookFall, p2);

                    break;
            }
            playBookFall.setDirection(direction);
            // Even rows get the configured align and odd rows get 0.
            if (i % 2 == 0) {
                playBookFall.setLayoutManager(new CustomLayoutManager(1, direction, align, dx));
            } else {
                playBookFall.setLayoutManager( new CustomLayoutManager(1, direction, 0, dx));
            }

            // Each row gets its own slice listDataArray[i], so rows show different items unless
            // splitData copied a short list into every row.
            playBookFall.setAdapter(new BookFallAdapter(GlobalParam.applicationContext,listDataArray[i],itemWidth,itemHeight,offectX, offectY, radius, spectype, interfaceType, shortSide));
            add(playBookFall);
        }

        // The animation controller is set on the container after all rows have been added.
        bookfallRelativeLayout.setLayoutAnimation(animationController);
    }

    public void setAspectRatio(String aspectRatio) {

        Log.i("Test20241030","set aspect " + aspectRatio);
        // Expects two parts separated by a colon. For example, "16:9" stores 16 and 9, and an
        // itemHeight of 186 then gives itemWidth 186/16*9 = 99. Any other part count, or a part
        // that parses to 0, keeps the previous ratio.
        String[] strs = aspectRatio.split(":");
        if(strs != null && strs.length == 2) {
            int first = IntegerUtil.parseInt(strs[0]);
            int second = IntegerUtil.parseInt(strs[1]);
            if(first != 0 && second != 0) {
                this.aspectRatio[0] = first;
                this.aspectRatio[1] = second;
            }
        }
    }

    public void setShortSide(String shortSide) {
        this.shortSide = IntegerUtil.parseInt2(shortSide);
    }

    public void setSpeed(int speed){

        int gear;
        // Speed 0 stops motion: the step is 0 and the ticks keep running every 8 ms.
        if(speed == 0) {
            gear = 0;
            dx = 0;
            dy = 0;
            delayMillis = (1000 / 120);
        } else {
            // Groups speeds in tens, so 1 to 10 is gear 1 and 91 to 100 is gear 10. For example,
            // speed 25 gives gear 3, a 1-pixel step every 16 ms, while gear 5 moves 2 pixels every
            // 8 ms.
            gear = ((speed-1)/10) + 1;
            // A gear above 10 matches no case and leaves the previous step and delay in place.
            switch (gear) {
                case 1:
                    dx = 1;
                    dy = 1;
                    delayMillis = 64;
                    break;
                case 2:
                    dx = 1;
                    dy = 1;
                    delayMillis = 32;
                    break;
                case 3:
                    dx = 1;
                    dy = 1;
                    delayMillis = (1000 / 62);
                    break;
                case 4:
                    dx = 1;
                    dy = 1;
                    delayMillis = (1000 / 125);
                    break;
                case 5:
                    dx = 2;
                    dy = 2;
                    delayMillis = (1000 / 125);
                    break;
                case 6:
                    dx = 3;
                    dy = 3;
                    delayMillis = (1000 / 125);
                    break;
                case 7:
                    dx = 6;
                    dy = 6;
                    delayMillis = (1000 / 125);
                    break;
                case 8:
                    dx = 8;
                    dy = 8;
                    delayMillis = (1000 / 125);
                    break;
                case 9:
                    dx = 10;
                    dy = 10;
                    delayMillis = (1000 / 125);
                    break;
                case 10:
                    dx = 10;
                    dy = 10;
                    delayMillis = (1000 / 125);
                    break;
            }
        }

        LogUtil.i("CustomArea", "gear: "+ gear);
    }
    public void splitData(List<? extends BookFallItem> datas){
        // Replaces listDataArray with columns fresh lists on every call.
        this.listDataArray = new List[this.columns];

        // With fewer items than rows, every row gets a full shuffled copy. For example, 2 items
        // and 3 rows put both items in each row, so no row stays empty.
        if(datas.size() > 0 && datas.size() < this.columns) {
            //如果数量过少，则全部显示
            for(int i = 0; i< this.columns; i++){
                listDataArray[i] = new ArrayList<>();
                listDataArray[i].addAll(datas);

                Collections.shuffle(listDataArray[i]);
            }
        } else {
            //item均分到各列
            for(int i = 0; i<this.columns; i++){
                listDataArray[i] = new ArrayList<>();
            }

            // Round-robin: with 7 items and 3 rows, row 0 gets items 0, 3 and 6, row 1 gets 1 and
            // 4, and row 2 gets 2 and 5. An empty list also goes through this branch and leaves
            // every row empty.
            for(int i = 0; i < datas.size(); i++){
                int position = i % this.columns;
                listDataArray[position].add(datas.get(i));
            }
            for(int i = 0; i<this.columns; i++){
                //破坏顺序结构
                Collections.shuffle(listDataArray[i]);
            }
            LogUtil.i("CustomArea","split data end");
        }
    }
    /**
     * Schedules the first scroll tick 500 ms later. Without a handler nothing is scheduled and
     * canRun keeps its previous value.
     */
    public void start() {
        //使用要考虑这里不要空指针
        if(handler != null) {
            canRun = true;
            handler.postDelayed(runnable, 500);
        }
    }
    /**
     * Halts scrolling and drops every row: later ticks see canRun false, pending ticks are
     * removed, and the views and their weak references are discarded.
     */
    public void stop() {
        canRun = false;
        playBookFallList.clear();
        if(bookfallRelativeLayout!=null){
            bookfallRelativeLayout.removeAllViews();
        }
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * Values 0 and 1 scroll along x with negative and positive steps, and 2 and 3 scroll along y,
     * as the scroll runnable shows.
     */
    private int direction = 0;
    /**
     * Gap between items in pixels; loadViews puts half of it on each side.
     */
    private int space = 5;

    private int align = 0;

    private int radius = 0;

    private int columns = 1;
    private int totalWidth = -1;

    private int totalHeight = -1;

    private boolean skinLoadBlock = false;

    /**
     * Scroll tick: moves each registered row one step in its own direction and reposts itself
     * after delayMillis while canRun is true. stop ends the loop both by clearing the flag and by
     * removing the pending post.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(canRun) {
                Iterator<WeakReference<PlayBookFall>>iterator = playBookFallList.iterator();
                while (iterator.hasNext()){
                    WeakReference<PlayBookFall> weakReference = iterator.next();
                    PlayBookFall playBookFall = weakReference.get();
                    switch (playBookFall.getDirection()){
                        case 0:
                            playBookFall.scrollBy(-dx, 0);
                            break;
                        case 1:
                            playBookFall.scrollBy(dx, 0);
                            break;
                        case 2:
                            playBookFall.scrollBy(0, -dy);
                            break;
                        case 3:
                            playBookFall.scrollBy(0, dy);
                            break;
                        default:
                            break;
                    }
                }
                handler.postDelayed(runnable, delayMillis);
            }

        }
    };

    public void loadResource(){
        // Runs all downloads on a plain background thread, so this method returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TaskRes.Task curTask = PlayManager.getInstance().getCurTask();
                // The current task's name and md5 form the key passed to every download helper.
                String taskName = curTask.getTaskName() + "-" + curTask.getMd5();

                //下载主题背景
                if(!themeUrl.equals("")) {
                    BookfallHelper.downloadResource9(themeUrl, taskName);
                }

                //分别加载期刊、图书、听书、图片、视频、音乐
                BookfallHelper.downloadResource1(journalList,taskName);
                BookfallHelper.downloadResource2(bookList,taskName);
                BookfallHelper.downloadResource3(listenList,taskName);
                BookfallHelper.downloadResource4(imageList, taskName);
                BookfallHelper.downloadResource5(videoList, taskName);
                BookfallHelper.downloadResource10(musicList, taskName);
                // Interface type 4 adds one more music download.
                if (interfaceType == 4) {
                    BookfallHelper.downloadResource12(musicList, taskName);
                }

                // These four downloads run only after isDownload has been set to 0.
                if(isDownload==0) {
                    BookfallHelper.downloadResource6(journalList,taskName);
                    BookfallHelper.downloadResource7(bookList,taskName);
                    BookfallHelper.downloadResource8(listenList,taskName);
                    BookfallHelper.downloadResource11(musicList,taskName);
                }
            }
        }).start();
    }

    /**
     * Display label for a root entry, using the same type codes as the spectype values in
     * loadViews. Unknown types give an empty name.
     */
    public String getRootCategoryItemName(RootCategoryItem rootCategoryItem) {
        String name = "";
        switch (rootCategoryItem.getType()) {
            case 7:
                name = "音乐";
                break;
            case 1:
                name = "图书";
                break;
            case 5:
                name = "图片";
                break;
            case 2:
                name = "期刊";
                break;
            case 3:
                name = "听书";
                break;
            case 6:
                name = "统计";
                break;
            case 4:
                name = "视频";
                break;
            default:
                break;
        }
        return name;
    }
}
