/*
 * Shows a mixed list of media items (epub, image, custom book, journal, listen, video, music and
 * pdf) as a RecyclerView wall of rounded cover images that repeats without end. Each bind picks a
 * branch by the item's runtime type, loads the cover through Glide or GlideLoadHelper, and may
 * resize the image with adjustLayoutByPic. It stores the item's data as tags on the cover view and
 * installs a touch listener. When the finger lifts, that listener rebuilds an EpubClickEvent from
 * the tags, may start downloads through DownloadManager, and posts the event on the Messenger bus.
 * Sizes, margins and corner radius are static fields written by the most recent constructor and
 * read by ViewHolder, so every adapter instance shares them.
 */
package com.cytadex.widget;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.BookfallHelper;
import com.cytadex.brplay.DownloadManager;
import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.model.BookFallItem;
import com.cytadex.model.CustomBookFall;
import com.cytadex.model.EpubBook;
import com.cytadex.model.EpubClickEvent;
import com.cytadex.model.ImageBookFall;
import com.cytadex.model.JournalBookFall;
import com.cytadex.model.ListenBookFall;
import com.cytadex.model.MusicBookFall;
import com.cytadex.model.PdfBook;
import com.cytadex.model.VideoBookFall;
import com.cytadex.skin.SkinManager;
import com.cytadex.tool.BitmapUtil;
import com.cytadex.tool.BookfallAdjust;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

/**
 * Binds one reused layout per cell and fills it from bookFallItems. getItemCount reports
 * Integer.MAX_VALUE and onBindViewHolder wraps the position with a modulo, so the list scrolls as
 * if endless while the data repeats.
 */
public class BookFallAdapter extends RecyclerView.Adapter<BookFallAdapter.ViewHolder>
{
    /**
     * Backing items, read by index at bind time. An empty list makes onBindViewHolder return early
     * without touching the holder.
     */
    private List<BookFallItem> bookFallItems;

    /**
     * Static, so ViewHolder (a static nested class) can read them when it builds each cell. A
     * later constructor call overwrites them for every adapter.
     */
    private static int itemMarginX;
    private static int itemMarginY;

    /**
     * Static getter, so code without an adapter reference can read the horizontal margin set by
     * the latest constructor.
     */
    public static int getItemMarginX()
    {
        return itemMarginX;
    }

    /**
     * Static getter for the vertical margin, set the same way as the horizontal one.
     */
    public static int getItemMarginY()
    {
        return itemMarginY;
    }

    private Context context;

    /**
     * Corner radius in pixels for RoundedCorners and the GlideLoadHelper loaders. The constructor
     * never lets it be 0 and stores 1 instead.
     */
    private static int radius = 1;

    /**
     * Static cell size read by ViewHolder for the border frame and the cover, and passed to
     * loadImage3 and BookfallAdjust.compute.
     */
    private static int itemWidth;
    private static int itemHeight;
    /**
     * Passed to every ViewHolder, where it selects the border drawable and how much padding the
     * cover loses.
     */
    private int bookfallType = 0;
    /**
     * Changes what a tap posts. For custom and listen items, 1 rewrites the QR links and uses the
     * "...2" tokens. For custom items, values other than 0 and 1 post nothing. For music, 4 sends
     * a downloadable QR object instead of a QR string.
     */
    private int interfaceType = 0;

    /**
     * Value handed to loadImage3 and BookfallAdjust.compute. -1 means unset: adjustLayoutByPic
     * turns it into 30 on first use and clamps anything else outside 0..99 to 99, writing the
     * result back to this field.
     */
    private int shortSide = -1;

    /**
     * Writes the size, margin and radius values into the static fields before any holder is
     * created. Holders built after another adapter is constructed will use that adapter's values
     * instead.
     */
    public BookFallAdapter(Context context, List<BookFallItem> items, int itemWidth,
                           int itemHeight, int itemMarginX, int itemMarginY, int radius,
                           int bookfallType, int interfaceType, int shortSide) {
        bookFallItems = items;
        this.context = context;
        BookFallAdapter.itemWidth = itemWidth;
        BookFallAdapter.itemHeight = itemHeight;
        BookFallAdapter.itemMarginX = itemMarginX;
        BookFallAdapter.itemMarginY = itemMarginY;
        // A radius of 0 is stored as 1, so the rounded-corner transform always gets a positive
        // radius.
        BookFallAdapter.radius = radius == 0 ? 1 : radius;
        this.bookfallType = bookfallType;
        this.shortSide = shortSide;
        this.interfaceType = interfaceType;
        Log.i("Bookfall", "itemWidth " + itemWidth + " itemHeight " + itemHeight + " itemMarginX "
                + itemMarginX + " itemMarginY " + itemMarginY + "data size " + items.size() + " interfaceType " + interfaceType);
    }

    /**
     * Every cell uses the same layout whatever viewType is. Only bookfallType changes how
     * ViewHolder styles it.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookfall_item, parent,
                false);

        return new ViewHolder(view, bookfallType);
    }

    /**
     * Chooses a branch with an instanceof chain in a fixed order. An item matching none of the
     * types leaves the holder as it was. Each branch first sets the tags and then replaces the
     * holder's touch listener. The listener reads its data back from the view's tags, not from the
     * captured item, so it always acts on the data of the latest bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        Log.i("Bookfall", "image load sstart " + position);
        // Guards the modulo below: with an empty list, position % 0 would throw
        // ArithmeticException.
        if (bookFallItems.size() == 0)
        {
            Log.i("BookFall", "on bind view end ");
            return;
        }
        // Maps the huge virtual position onto the real list. With 5 items, position 12 binds item
        // 12 % 5 = 2 and position 5 binds item 0 again.
        BookFallItem fallItem = bookFallItems.get(position % bookFallItems.size());
        // Epub covers come from a local file path and are not resized by adjustLayoutByPic, so the
        // cover keeps the size ViewHolder gave it.
        if (fallItem instanceof EpubBook)
        {

            EpubBook book = (EpubBook)fallItem;

            File coverFile = new File(book.getCoverImgPath());

            // A missing cover is only logged. The Glide load below still runs with the same file
            // URI.
            if (!coverFile.exists())
            {
                Log.i("Test", "cover " + coverFile.getAbsolutePath() + " not exists");
            }

            RequestOptions options = new RequestOptions();
            // Rounds the corners by the shared radius. The options built on the line above are
            // replaced by this transform-only set.
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
            // Loading through the application context ties the request to the application's
            // lifecycle rather than an activity's. DiskCacheStrategy.DATA caches the source data,
            // not the transformed result.
            Glide.with(GlobalParam.applicationContext).load(Uri.fromFile(coverFile)).diskCacheStrategy(
                    DiskCacheStrategy.DATA).apply(options).into(holder.bookCover);

            // The book's file path travels on the view, so the touch listener can send the path of
            // whatever item is bound now.
            holder.bookCover.setTag(R.string.epub_url, book.getFilePath());

            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {

                    // Only the finger-lift event builds and posts the click event. Down and move
                    // events pass through untouched.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // 获取触摸的坐标
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);
                        // 获取触摸view的路径参数
                        String path = (String)view.getTag(R.string.epub_url);
                        clickEvent.setUrl(path);
                        // Receivers subscribed to this token get the raw screen coordinates and
                        // the epub file path. The pdf branch posts to the same token.
                        Messenger.getDefault().send(clickEvent,
                                "BookFallFragment_show_book");

                        Log.i("BookFall",
                                "on touch2 " + motionEvent.getRawX() + " " + motionEvent.getRawY());
                    }

                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling, and with it the click listener, still runs.
                    return false;
                }
            });

            // Only logs, but registering a click listener makes the ImageView clickable. A
            // clickable view consumes ACTION_DOWN, which is what lets the later ACTION_UP reach
            // the touch listener above.
            holder.bookCover.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Log.i("Test", "item click ");
                }
            });
        }
        else if (fallItem instanceof ImageBookFall)
        {

            // Image items load through GlideLoadHelper with the shared radius. The cell is then
            // resized to the picture's proportions.
            ImageBookFall bookFall = (ImageBookFall)fallItem;
            Log.i("Bookfall", "image load start");
            GlideLoadHelper.loadImage2(holder.bookCover, bookFall.getImageUrl(), radius);
            // Two tags are kept: the DownloadMultiUrl of the image under the media key and a plain
            // file path under the image key. The listener forwards both.
            holder.bookCover.setTag(R.string.bookfall_mediaEleUrl, bookFall.getImageUrl());
            holder.bookCover.setTag(R.string.image_url, bookFall.getFilePath());

            // Runs during bind and measures the picture synchronously, so a slow
            // BitmapUtil.loadBitmap delays this bind.
            adjustLayoutByPic(bookFall.getImageUrl(), holder.bookCover);

            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // 获取触摸的坐标
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);
                        // 获取触摸view的路径参数
                        String path = (String)view.getTag(R.string.image_url);
                        clickEvent.setUrl(path);
                        // The tag must hold a DownloadMultiUrl, as set at bind time. Any other
                        // type stored under this key would fail this cast.
                        DownloadMultiUrl mediaEleUrl = (DownloadMultiUrl)view.getTag(
                                R.string.bookfall_mediaEleUrl);
                        clickEvent.setMediaELeUrl(mediaEleUrl);
                        Messenger.getDefault().send(clickEvent,
                                "BookFallFragment_show_image2");

                        Log.i("BookFall",
                                "on touch2 " + motionEvent.getRawX() + " " + motionEvent.getRawY());
                    }

                    return false;
                }
            });

            holder.bookCover.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Log.i("Test", "item click ");
                }
            });
        }
        else if (fallItem instanceof CustomBookFall)
        {

            // Custom books carry the most tags: media and cover URLs, author, intro, two QR
            // strings and the name. The listener reads all of them back at tap time.
            CustomBookFall bookFall = (CustomBookFall)fallItem;

            holder.bookCover.setTag(R.string.bookfall_mediaEleUrl, bookFall.getBookUrl());
            holder.bookCover.setTag(R.string.bookfall_coverUrl, bookFall.getCoverUrl());
            holder.bookCover.setTag(R.string.bookfall_author, bookFall.getAuthor());
            holder.bookCover.setTag(R.string.bookfall_description, bookFall.getIntro());
            holder.bookCover.setTag(R.string.bookfall_custom_qrcode1, bookFall.getWxReadUrl());
            holder.bookCover.setTag(R.string.bookfall_custom_qrcode2, bookFall.getAppReadUrl());
            holder.bookCover.setTag(R.string.bookfall_name, bookFall.getName());

            // Unlike the other branches, this loader also gets the cell size and shortSide, the
            // same inputs adjustLayoutByPic passes to BookfallAdjust.compute.
            GlideLoadHelper.loadImage3(holder.bookCover, bookFall.getCoverUrl(), radius, itemWidth,
                    itemHeight, shortSide);
            adjustLayoutByPic(bookFall.getCoverUrl(), holder.bookCover);

            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    Log.i("Test20240328", "touch btn!!!" + motionEvent.getAction());
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // The QR strings are read first because which form is sent depends on
                        // interfaceType further down.
                        String qrcode1 = (String)view.getTag(R.string.bookfall_custom_qrcode1);
                        String qrcode2 = (String)view.getTag(R.string.bookfall_custom_qrcode2);
                        // 获取触摸的坐标
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);
                        DownloadMultiUrl mediaELeUrl = (DownloadMultiUrl)view.getTag(
                                R.string.bookfall_mediaEleUrl);

                        clickEvent.setAuhtor((String)view.getTag(R.string.bookfall_author));
                        clickEvent.setDescription((String)view.getTag(
                                R.string.bookfall_description));

                        clickEvent.setMediaELeUrl(mediaELeUrl);
                        clickEvent.setCoverUrl(
                                (DownloadMultiUrl)view.getTag(R.string.bookfall_coverUrl));
                        clickEvent.setName((String)view.getTag(R.string.bookfall_name));
                        // A priority-1 URL that is null or empty only logs and skips the download.
                        // The event is still built and posted below either way.
                        if (mediaELeUrl.getByPriority(1) == null ||
                                mediaELeUrl.getByPriority(1).equals(""))
                        {
                            LogUtil.i("BookFall", bookFall.getId() + " " + bookFall.getName() +
                                    " customBook download path is empty" + bookFall.getPath());
                        }
                        else
                        {
                            // The download name is the file-name part of the local target path,
                            // and the download writes to that same local path.
                            String fileName = CommonUtil.getFileName(
                                    mediaELeUrl.getLocalFilePath());
                            // Starts a download filed under the "Book" category. The numeric
                            // arguments are passed through unchanged to DownloadManager.
                            DownloadManager.getInstance()
                                    .handleGeneralDownload(fileName,
                                            mediaELeUrl.getLocalFilePath(),
                                            mediaELeUrl.getByPriority(1),
                                            "Book",
                                            104, 1);
                        }

                        // Mode 0 sends the QR strings as stored, under the zwzx token.
                        if (interfaceType == 0)
                        {
                            clickEvent.setQrcode1(qrcode1);
                            clickEvent.setQrcode2(qrcode2);

                            Messenger.getDefault().send(clickEvent,
                                    "BookFallFragment_show_zwzx");
                        }
                        else if (interfaceType == 1)
                        {
                            // Mode 1 passes both QR strings through BookfallHelper with argument 1
                            // before sending under the book2 token. For any other interfaceType no
                            // message is posted, but a download may already have started above.
                            String qr1 = BookfallHelper.handleZhangyueLink(qrcode1, 1);
                            String qr2 = BookfallHelper.handleZhangyueLink(qrcode2, 1);
                            clickEvent.setQrcode1(qr1);
                            clickEvent.setQrcode2(qr2);
                            Messenger.getDefault().send(clickEvent,
                                    "BookFallFragment_show_book2");
                        }
                        LogUtil.i("BookFall",
                                "customBook trigger touch x: " + x + "y: " + y);
                    }

                    return false;
                }
            });

            holder.bookCover.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Log.i("Test", "item click ");
                    Log.i("Test20240328", "onclick btn!!!");
                }
            });
        }
        else if (fallItem instanceof JournalBookFall)
        {
            // Journal items add a QR image URL and use the item name. A tap always starts the
            // download check and always posts.
            JournalBookFall bookFall = (JournalBookFall)fallItem;
            holder.bookCover.setTag(R.string.bookfall_mediaEleUrl, bookFall.getJournalUrl());
            holder.bookCover.setTag(R.string.bookfall_description, bookFall.getDescription());
            holder.bookCover.setTag(R.string.bookfall_coverUrl, bookFall.getCoverUrl());
            holder.bookCover.setTag(R.string.bookfall_journal_qrcodeImage,
                    bookFall.getQrcodeImageUrl());
            holder.bookCover.setTag(R.string.bookfall_name, bookFall.getItemName());

            // Loads with the shared radius, the same loader the image branch uses.
            GlideLoadHelper.loadImage2(holder.bookCover, bookFall.getCoverUrl(), radius);
            adjustLayoutByPic(bookFall.getCoverUrl(), holder.bookCover);

            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {

                        // 获取触摸的坐标
                        DownloadMultiUrl mediaELeUrl = (DownloadMultiUrl)view.getTag(
                                R.string.bookfall_mediaEleUrl);
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);

                        clickEvent.setMediaELeUrl(mediaELeUrl);
                        clickEvent.setDescription(
                                (String)view.getTag(R.string.bookfall_description));
                        clickEvent.setCoverUrl(
                                (DownloadMultiUrl)view.getTag(R.string.bookfall_coverUrl));
                        // The QR image travels as a DownloadMultiUrl, not as a string like the
                        // custom and listen QR codes.
                        clickEvent.setJournalQrcodeImage(
                                (DownloadMultiUrl)view.getTag(R.string.bookfall_journal_qrcodeImage));
                        clickEvent.setName((String)view.getTag(R.string.bookfall_name));

                        // 启动下载流程
                        if (mediaELeUrl.getByPriority(1) == null ||
                                mediaELeUrl.getByPriority(1).equals(""))
                        {
                            LogUtil.i("BookFall", bookFall.getId() + " " + bookFall.getItemName() +
                                    " journal download path is empty" + bookFall.getPath());
                        }
                        else
                        {
                            String fileName = CommonUtil.getFileName(
                                    mediaELeUrl.getLocalFilePath());
                            DownloadManager.getInstance()
                                    .handleGeneralDownload(fileName,
                                            mediaELeUrl.getLocalFilePath(),
                                            mediaELeUrl.getByPriority(1),
                                            "Journal",
                                            102, 1);
                        }
                        // Posted whether or not a download started, so the receiver may open
                        // before the file exists locally.
                        Messenger.getDefault().send(clickEvent,
                                "BookFallFragment_show_journal");

                        LogUtil.i("BookFall",
                                "journal trigger touch x: " + x + "y: " + y);
                    }

                    return false;
                }
            });

            holder.bookCover.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Log.i("Test", "item click ");
                }
            });
        }
        else if (fallItem instanceof ListenBookFall)
        {
            // Listen items may carry one URL or an array of URLs, and both are tagged. The tap
            // prefers the array when it is present.
            ListenBookFall bookFall = (ListenBookFall)fallItem;
            holder.bookCover.setTag(R.string.bookfall_mediaEleUrl, bookFall.getListenUrl());
            holder.bookCover.setTag(R.string.bookfall_mediaEleUrls, bookFall.getListenUrls());
            holder.bookCover.setTag(R.string.bookfall_coverUrl, bookFall.getCoverUrl());
            holder.bookCover.setTag(R.string.bookfall_author, bookFall.getAuthor());
            holder.bookCover.setTag(R.string.bookfall_description, bookFall.getIntro());
            holder.bookCover.setTag(R.string.bookfall_custom_qrcode1, bookFall.getWxReadUrl());
            holder.bookCover.setTag(R.string.bookfall_custom_qrcode2, bookFall.getAppReadUrl());
            holder.bookCover.setTag(R.string.bookfall_name, bookFall.getName());

            // This loader overload gets no radius argument, unlike the image, custom and journal
            // branches.
            GlideLoadHelper.loadImage2(holder.bookCover, bookFall.getCoverUrl());
            adjustLayoutByPic(bookFall.getCoverUrl(), holder.bookCover);

            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    Log.i("Test20240906", "listenbook onTouch " + motionEvent.getAction());
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        DownloadMultiUrl mediaELeUrl = (DownloadMultiUrl)view.getTag(
                                R.string.bookfall_mediaEleUrl);
                        DownloadMultiUrl[] mediaELeUrls = (DownloadMultiUrl[])view.getTag(
                                R.string.bookfall_mediaEleUrls);
                        String qrcode1 = (String)view.getTag(R.string.bookfall_custom_qrcode1);
                        String qrcode2 = (String)view.getTag(R.string.bookfall_custom_qrcode2);

                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);

                        clickEvent.setAuhtor((String)view.getTag(R.string.bookfall_author));
                        clickEvent.setDescription(
                                (String)view.getTag(R.string.bookfall_description));

                        clickEvent.setMediaELeUrl(mediaELeUrl);
                        clickEvent.setMediaELeUrls(mediaELeUrls);
                        clickEvent.setCoverUrl(
                                (DownloadMultiUrl)view.getTag(R.string.bookfall_coverUrl));

                        // Set here for every mode, then set again in modes 0 and 2 and replaced by
                        // the rewritten links in mode 1.
                        clickEvent.setQrcode1(qrcode1);
                        clickEvent.setQrcode2(qrcode2);
                        clickEvent.setName((String)view.getTag(R.string.bookfall_name));

                        // A non-null array wins and the single URL is then ignored for
                        // downloading. For example, with three entries where the second has an
                        // empty priority-1 URL, the first and third are downloaded and the second
                        // is only logged.
                        if (mediaELeUrls != null)
                        {
                            // Each entry is checked on its own, so one empty entry does not stop
                            // the rest from downloading.
                            for (DownloadMultiUrl mediaELeUrl1 : mediaELeUrls)
                            {
                                if (mediaELeUrl1.getByPriority(1) == null ||
                                        mediaELeUrl1.getByPriority(1)
                                                .equals(""))
                                {
                                    LogUtil.i("BookFall",
                                            bookFall.getId() + " " + bookFall.getName() +
                                                    " listen download path is empty" +
                                                    bookFall.getPath());
                                }
                                else
                                {
                                    String fileName = CommonUtil.getFileName(
                                            mediaELeUrl1.getLocalFilePath());
                                    DownloadManager.getInstance()
                                            .handleGeneralDownload(fileName,
                                                    mediaELeUrl1.getLocalFilePath(),
                                                    mediaELeUrl1.getByPriority(
                                                            1),
                                                    "Listen",
                                                    106,
                                                    1);
                                }
                            }
                        }
                        else
                        {
                            // 启动下载
                            if (mediaELeUrl.getByPriority(1) == null ||
                                    mediaELeUrl.getByPriority(1).equals(""))
                            {
                                LogUtil.i("BookFall",
                                        bookFall.getId() + " " + bookFall.getName() +
                                                " listen download path is empty" +
                                                bookFall.getPath());
                            }
                            else
                            {
                                String fileName = CommonUtil.getFileName(
                                        mediaELeUrl.getLocalFilePath());
                                // Fallback for items without the array: the single listen URL gets
                                // the same empty check and the same "Listen" download call.
                                DownloadManager.getInstance()
                                        .handleGeneralDownload(fileName,
                                                mediaELeUrl.getLocalFilePath(),
                                                mediaELeUrl.getByPriority(1),
                                                "Listen",
                                                106, 1);
                            }
                        }

                        // Modes 0 and 2 behave the same: raw QR strings under the listen token.
                        // Mode 1 rewrites both through BookfallHelper with argument 2 and uses
                        // listen2. Other values post nothing after the downloads.
                        if (interfaceType == 0)
                        {
                            clickEvent.setQrcode1(qrcode1);
                            clickEvent.setQrcode2(qrcode2);

                            Messenger.getDefault().send(clickEvent,
                                    "BookFallFragment_show_listen");
                        }
                        else if (interfaceType == 1)
                        {
                            String qr1 = BookfallHelper.handleZhangyueLink(qrcode1, 2);
                            String qr2 = BookfallHelper.handleZhangyueLink(qrcode2, 2);
                            clickEvent.setQrcode1(qr1);
                            clickEvent.setQrcode2(qr2);
                            Messenger.getDefault().send(clickEvent,
                                    "BookFallFragment_show_listen2");
                        }
                        else if (interfaceType == 2)
                        {
                            clickEvent.setQrcode1(qrcode1);
                            clickEvent.setQrcode2(qrcode2);

                            Messenger.getDefault().send(clickEvent,
                                    "BookFallFragment_show_listen");
                        }
                        LogUtil.i("BookFall",
                                "listen trigger touch x: " + x + "y: " + y);
                    }

                    return false;
                }
            });

            holder.bookCover.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Log.i("Test", "item click ");

                }
            });
        }
        else if (fallItem instanceof VideoBookFall)
        {
            // Video items only tag the video and cover URLs. A tap starts no download; it just
            // forwards the URLs.
            VideoBookFall bookFall = (VideoBookFall)fallItem;

            holder.bookCover.setTag(R.string.bookfall_mediaEleUrl, bookFall.getVideoUrl());
            holder.bookCover.setTag(R.string.bookfall_coverUrl, bookFall.getVideoCoverUrl());

            // Covers load without a radius argument, like listen and music covers.
            GlideLoadHelper.loadImage2(holder.bookCover, bookFall.getVideoCoverUrl());
            adjustLayoutByPic(bookFall.getVideoCoverUrl(), holder.bookCover);

            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // 获取触摸的坐标
                        String localPath = (String)view.getTag(R.string.bookfall_custom_videoUrl);
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);

                        clickEvent.setLocalPath(localPath);
                        DownloadMultiUrl mediaELeUrl = (DownloadMultiUrl)view.getTag(
                                R.string.bookfall_mediaEleUrl);
                        clickEvent.setMediaELeUrl(mediaELeUrl);
                        clickEvent.setCoverUrl(
                                (DownloadMultiUrl)view.getTag(R.string.bookfall_coverUrl));

                        // Carries the coordinates, both URLs and whatever string is stored under
                        // the custom video key as the local path.
                        Messenger.getDefault().send(clickEvent,
                                "BookFallFragment_show_video");
                    }

                    return false;
                }
            });

            holder.bookCover.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Log.i("Test", "item click ");
                }
            });
        }
        else if (fallItem instanceof MusicBookFall)
        {
            // Music items store parallel arrays of track URLs, names and paths. Which QR form is
            // tagged depends on interfaceType.
            MusicBookFall bookFall = (MusicBookFall)fallItem;

            holder.bookCover.setTag(R.string.bookfall_coverUrl, bookFall.getCoverUrl());
            holder.bookCover.setTag(R.string.bookfall_name, bookFall.getName());
            holder.bookCover.setTag(R.string.bookfall_enname, bookFall.getEnName());
            holder.bookCover.setTag(R.string.bookfall_mediaEleUrls, bookFall.getListenUrls());
            holder.bookCover.setTag(R.string.bookfall_mediaEleNames, bookFall.getListenNames());
            holder.bookCover.setTag(R.string.bookfall_mediaElePaths, bookFall.getListenPaths());

            // Bind and tap must agree on this test. Mode 4 tags the downloadable QR object and
            // every other mode tags the plain QR string, and the listener reads the matching key.
            if (interfaceType != 4)
            {
                holder.bookCover.setTag(R.string.bookfall_custom_qrcode1, bookFall.getQrcode());
            }
            else
            {
                holder.bookCover.setTag(R.string.bookfall_custom_qrcodeDownload,
                        bookFall.getQrcodeUrlDownload());
            }

            GlideLoadHelper.loadImage2(holder.bookCover, bookFall.getCoverUrl());

            adjustLayoutByPic(bookFall.getCoverUrl(), holder.bookCover);

            // This branch registers no click listener, so clickability is set directly. Without it
            // the view would not consume ACTION_DOWN and the touch listener would not see
            // ACTION_UP.
            holder.bookCover.setClickable(true);
            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // 获取触摸的坐标
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);

                        clickEvent.setName((String)view.getTag(R.string.bookfall_name));
                        clickEvent.setEnName((String)view.getTag(R.string.bookfall_enname));
                        clickEvent.setCoverUrl(
                                (DownloadMultiUrl)view.getTag(R.string.bookfall_coverUrl));
                        clickEvent.setListenUrls(
                                (DownloadMultiUrl[])view.getTag(R.string.bookfall_mediaEleUrls));
                        clickEvent.setListenNames(
                                (String[])view.getTag(R.string.bookfall_mediaEleNames));
                        clickEvent.setListenPaths(
                                (String[])view.getTag(R.string.bookfall_mediaElePaths));
                        if (interfaceType != 4)
                        {
                            clickEvent.setQrcode1(
                                    (String)view.getTag(R.string.bookfall_custom_qrcode1));
                        }
                        else
                        {
                            clickEvent.setQrcodeDownload(
                                    (DownloadMultiUrl)view.getTag(
                                            R.string.bookfall_custom_qrcodeDownload));
                        }
                        // Read again from the tag, as the same array already given to
                        // setListenUrls, and used only to start a download per track.
                        DownloadMultiUrl[] mediaELeUrls = (DownloadMultiUrl[])view.getTag(
                                R.string.bookfall_mediaEleUrls);
                        // A null array starts no downloads. Every non-empty track URL starts its
                        // own "Music" download, and empty ones are only logged.
                        if (mediaELeUrls != null)
                        {
                            for (DownloadMultiUrl mediaELeUrl1 : mediaELeUrls)
                            {
                                if (mediaELeUrl1.getByPriority(1) == null ||
                                        mediaELeUrl1.getByPriority(1)
                                                .equals(""))
                                {
                                    LogUtil.i("BookFall",
                                            bookFall.getName() + " music download path is empty");
                                }
                                else
                                {
                                    String fileName = CommonUtil.getFileName(
                                            mediaELeUrl1.getLocalFilePath());
                                    DownloadManager.getInstance()
                                            .handleGeneralDownload(fileName,
                                                    mediaELeUrl1.getLocalFilePath(),
                                                    mediaELeUrl1.getByPriority(
                                                            1),
                                                    "Music",
                                                    115, 1);
                                }
                            }
                        }

                        // Always posted after the download loop, whatever the download results
                        // were.
                        Messenger.getDefault().send(clickEvent,
                                "BookFallFragment_show_music");
                    }

                    return false;
                }
            });
        }
        else if (fallItem instanceof PdfBook)
        {

            // Pdf items reuse the epub flow: a local file path on the tag and the same show_book
            // token on tap.
            PdfBook book = (PdfBook)fallItem;

            holder.bookCover.setTag(R.string.pdf_url, book.getFilePath());

            // With no cover path the image is left as it is, and no layout adjustment runs.
            if (book.getCoverImgPath() != null)
            {
                File coverFile = new File(book.getCoverImgPath());

                // A missing cover clears the drawable.
                if (!coverFile.exists())
                {
                    LogUtil.i("CustomArea", "cover " + coverFile.getAbsolutePath() + " not exists");

                    // 使用空资源
                    holder.bookCover.setImageDrawable(null);
                }
                else
                {
                    RequestOptions options = new RequestOptions();
                    options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
                    Glide.with(GlobalParam.applicationContext).load(Uri.fromFile(coverFile))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(options).into(holder.bookCover);
                    // Wraps the local cover path in a DownloadMultiUrl, because adjustLayoutByPic
                    // only accepts that type.
                    adjustLayoutByPic(new DownloadMultiUrl("", "", book.getCoverImgPath()),
                            holder.bookCover);
                }
            }
            // Set directly for the same reason as in the music branch: there is no click listener
            // to make the view clickable.
            holder.bookCover.setClickable(true);
            holder.bookCover.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {

                    // Logs every action of the gesture, not just the lift.
                    LogUtil.i("CustomArea", "pdf on touch1 " + view.getTag(R.string.pdf_url));
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // 获取触摸的坐标
                        EpubClickEvent clickEvent = new EpubClickEvent();
                        float x = motionEvent.getRawX();
                        float y = motionEvent.getRawY();
                        clickEvent.setRawX(x);
                        clickEvent.setRawY(y);
                        // 获取触摸view的路径参数
                        String path = (String)view.getTag(R.string.pdf_url);
                        clickEvent.setUrl(path);
                        // Same token as the epub branch, so receivers get a pdf path in the
                        // event's URL field.
                        Messenger.getDefault().send(clickEvent,
                                "BookFallFragment_show_book");

                        LogUtil.i("CustomArea",
                                "on touch2 " + motionEvent.getRawX() + " " + motionEvent.getRawY());
                    }

                    return false;
                }
            });
        }
        Log.i("BookFall", "on bind view end ");
    }

    /**
     * Answers whether a file exists at the path, via File.exists. A null path makes the File
     * constructor throw NullPointerException.
     */
    private boolean checkFileExists(String path) {
        File file = new File(path);

        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds each cell once and sizes it from the static fields. The outer border gets the full
     * itemWidth x itemHeight plus margins, and the inner cover is shrunk by a padding that depends
     * on bookfallType.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView bookCover;
        ImageView bookIcon;
        LinearLayout bookBorder;

        private int bookfallType;

        public ViewHolder(View itemView, int bookfallType)
        {
            super(itemView);
            // Timestamps frame the construction so its cost shows up in the log below.
            long now = System.currentTimeMillis();
            this.bookCover = itemView.findViewById(R.id.img_bookcover);
            this.bookBorder = itemView.findViewById(R.id.ly_bookborder);

            // FrameLayout params, so the border frame is a direct child of a FrameLayout root in
            // the item layout. Margins go on all four sides: itemMarginX left and right,
            // itemMarginY top and bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth,
                    itemHeight);
            params.leftMargin = itemMarginX;
            params.rightMargin = itemMarginX;
            params.topMargin = itemMarginY;
            params.bottomMargin = itemMarginY;
            this.bookBorder.setLayoutParams(params);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    itemWidth / 5, itemWidth / 5);
            layoutParams.setMargins(itemWidth / 10, itemHeight / 16, 0, 0);
            // 60 pixels is what remains for types with no branch below, such as 6. Those types
            // also keep the border background from the layout.
            int padding = 60;
            // Padding per type with itemWidth 200: type 0 gives 50, type 1 gives (int)(200*0.45) =
            // 90, and types 2, 3, 4, 5 and 7 give 100. Types 3 and 7 share the listen border
            // drawable.
            if (bookfallType == 0)
            {
                this.bookBorder.setBackground(
                        SkinManager.getInstance().getDrawable(R.drawable.bookfall_itemborder));
                padding = itemWidth / 4;
            }
            else if (bookfallType == 1)
            {
                this.bookBorder.setBackground(
                        SkinManager.getInstance().getDrawable(R.drawable.bookfall_itemborder_book));
                padding = (int)(itemWidth * 0.45);
            }
            else if (bookfallType == 2)
            {
                this.bookBorder.setBackground(SkinManager.getInstance().getDrawable(
                        R.drawable.bookfall_itemborder_journal));
                padding = itemWidth / 2;
            }
            else if (bookfallType == 3)
            {
                this.bookBorder.setBackground(SkinManager.getInstance().getDrawable(
                        R.drawable.bookfall_itemborder_listen));
                padding = itemWidth / 2;
            }
            else if (bookfallType == 4)
            {
                this.bookBorder.setBackground(
                        SkinManager.getInstance().getDrawable(R.drawable.bookfall_itemborder_video));
                padding = itemWidth / 2;
            }
            else if (bookfallType == 5)
            {
                this.bookBorder.setBackground(SkinManager.getInstance().getDrawable(
                        R.drawable.bookfall_itemborder_picture));
                padding = itemWidth / 2;
            }
            else if (bookfallType == 7)
            {
                this.bookBorder.setBackground(SkinManager.getInstance().getDrawable(
                        R.drawable.bookfall_itemborder_listen));
                padding = itemWidth / 2;
            }

            // The same padding comes off both sides. For example, itemWidth 200, itemHeight 300
            // and type 1 give a 110 x 210 cover. adjustLayoutByPic may later replace these params.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    itemWidth - padding, itemHeight - padding);
            this.bookCover.setLayoutParams(layoutParams2);

            long now2 = System.currentTimeMillis();

            Log.i("Test20240329", "view holder create cost " + (now2 - now) + " millis");
        }
    }

    /**
     * Normalises shortSide and measures the picture. If BitmapUtil returns a size, the view gets
     * the params BookfallAdjust.compute derives from the cell size, picture size and shortSide.
     */
    private void adjustLayoutByPic(DownloadMultiUrl url, ImageView imageView) {
        // The -1 default from the field becomes 30 the first time any cover is adjusted, and the
        // field keeps that value.
        if (shortSide == -1) {
            shortSide = 30;
        }
        // Any other value outside 0..99 is pinned to 99 and saved, so -5 and 150 both become 99
        // for all later binds.
        if (shortSide < 0 || shortSide > 99) {   // 非法参数，兜底处理
            shortSide = 99;
        }

        long now = System.currentTimeMillis();
        // Runs on the calling thread during bind. The elapsed time is logged with the local file's
        // path.
        int[] picWidthHeight = BitmapUtil.loadBitmap(url);
        long now2 = System.currentTimeMillis();
        Log.i("Test20241108", "load consume " + (now2 - now) + " millis " + url.getLocalFile().getAbsolutePath());
        // A null result leaves the view with the params it already had, such as the padded size
        // from ViewHolder.
        if (picWidthHeight != null) {
            int w = picWidthHeight[0];
            int h = picWidthHeight[1];
            imageView.setLayoutParams(BookfallAdjust.compute(itemWidth, itemHeight, w, h, shortSide));
        }
    }

    /**
     * Integer percentage derived from the cell size and the picture size. All four sizes must be
     * non-zero because they are divisors.
     */
    private int computeAutoShortSide(int imgWidth, int imgHeight, int picWId, int picHi) {
        // Picture width scaled by the ratio imgHeight/imgWidth. Only this value decides the branch
        // below.
        int newWId = picWId * imgHeight / imgWidth; // 实际新宽度像素
        int newHi = picHi * imgWidth / imgHeight; // 实际新高度像素
        int effectedSide;
        //宽图、竖向（高）裁剪。 高图横向（宽）裁剪
        if ((newWId <= imgHeight ? 1 : 2) == 1) {
            // Integer math, left to right. For the 200x300 cell and 200x400 picture: 300 -
            // (100*400)/200 = 100, and 100*100/300 returns 33.
            effectedSide = (imgHeight - (imgWidth / 2) * picHi / picWId);
            return effectedSide * 100 / imgHeight;
        }
        else {
            // For a 200x300 cell and a 400x600 picture, the scaled width is 600, so this branch
            // runs: 200 - (200*400)/600 = 200 - 133 = 67, and 67*100/200 returns 33.
            effectedSide = (imgWidth - (imgHeight - imgWidth / 2) * picWId / picHi);
            return effectedSide * 100 / imgWidth;
        }

    }

    /**
     * The count is effectively unbounded, so the list never reaches an end. onBindViewHolder folds
     * each position back into the data with a modulo, and an empty list is handled there.
     */
    @Override
    public int getItemCount()
    {
        return Integer.MAX_VALUE;
    }

}
