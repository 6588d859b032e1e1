/*
 * Converts BookFallRes protobuf messages into the app's model objects (categories, books,
 * journals, listen books, images, videos and music albums). It filters and orders them, and queues
 * their files with the DownloadManager singleton. Each single converter copies fields one by one
 * and wraps each remote path in a DownloadMultiUrl, whose third argument is a path built from a
 * PathUtil directory plus a file name. Each plural converter applies its single converter to every
 * element, in order. The downloadResource methods read those holders back, so a model must pass
 * through its converter before it reaches a download method; all of them are static synchronized,
 * so they share the class lock and run one at a time. A separate pair of methods parses a read
 * link's query string and builds a signed reading URL from it.
 */
package com.cytadex.bookfalltool;

import android.util.Log;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.model.CategoryItem;
import com.cytadex.model.CustomBookFall;
import com.cytadex.model.ImageBookFall;
import com.cytadex.model.JournalBookFall;
import com.cytadex.model.ListenBookFall;
import com.cytadex.model.MusicBookFall;
import com.cytadex.model.VideoBookFall;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.Md5Util;
import com.cytadex.util.PathUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds only static helpers and keeps no state besides one constant.
 */
public class CategoryItemHelper {

    /**
     * Base host for the signed links built by getZyReadUrl; the ebook and the audio forms both
     * append their own path to it.
     */
    private static final String ZY_HOST = "https://s.zhangyue.com";

    /**
     * Copies the category fields one to one. Only the name is changed, trimmed of surrounding
     * whitespace; level comes from getLev.
     */
    public static CategoryItem fcategToCategoryItem(BookFallRes.Fcateg fcateg) {
        CategoryItem tmpCategti = new CategoryItem();
        tmpCategti.setId(fcateg.getId());
        tmpCategti.setPreId(fcateg.getPreId());
        tmpCategti.setCode(fcateg.getCode());
        tmpCategti.setName(fcateg.getName().trim());
        tmpCategti.setLevel(fcateg.getLev());
        return tmpCategti;
    }

    /**
     * Keeps input order. An empty list gives an empty list, and a null list throws
     * NullPointerException from the for-each.
     */
    public static List<CategoryItem> fcategsToCategoryItems(List<BookFallRes.Fcateg> fcategs) {
        List<CategoryItem> categLists = new ArrayList<>();
        for (BookFallRes.Fcateg fcateg : fcategs) {
            categLists.add(fcategToCategoryItem(fcateg));
        }
        return categLists;
    }

    /**
     * Keeps items whose level equals the argument exactly and case-sensitively, then orders the
     * matches with specialSortCategoryItem. An item whose getLevel() is null throws
     * NullPointerException, since equals is called on it.
     */
    public static List<CategoryItem> searchByLevel(List<CategoryItem> categoryItems, String level) {
        List<CategoryItem> tmpCategItems = new ArrayList<>();
        for (CategoryItem tmpItem : categoryItems) {
            if (tmpItem.getLevel().equals(level)) {
                tmpCategItems.add(tmpItem);
            }
        }
        return specialSortCategoryItem(tmpCategItems);
    }

    /**
     * Sorts the given list in place and returns that same list, longest name first. Equal lengths
     * compare as 0, and Collections.sort is stable, so ties keep their input order: "Art",
     * "History", "Law" come out as "History", "Art", "Law".
     */
    public static List<CategoryItem> specialSortCategoryItem(List<CategoryItem> categoryItems) {
        Collections.sort(categoryItems, new Comparator<CategoryItem>() {
            @Override
            public int compare(CategoryItem o1, CategoryItem o2) {
                if (o1.getName().length() > o2.getName().length()) {
                    return -1;
                }else if (o1.getName().length() < o2.getName().length()) {
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        return categoryItems;
    }

    /**
     * Unlike searchByLevel, the matches come back in input order with no sort.
     */
    public static List<CategoryItem> searchByPreId(List<CategoryItem> categoryItems, String preId) {
        List<CategoryItem> tmpCategItems = new ArrayList<>();
        for (CategoryItem tmpItem : categoryItems) {
            if (tmpItem.getPreId().equals(preId)) {
                tmpCategItems.add(tmpItem);
            }
        }
        return tmpCategItems;
    }

    // CustomBookFall codes

    public static CustomBookFall bookToCustomBookFall(BookFallRes.Book book) {
        // Copies the book fields, then builds two holders that downloadResource2 and
        // downloadResource7 read: the cover and the book file. The cover's local file name is
        // taken from the local cover URL, not from the remote one.
        CustomBookFall tmpCustomBook = new CustomBookFall();
        tmpCustomBook.setId(book.getId());
        tmpCustomBook.setName(book.getName());
        tmpCustomBook.setShId(book.getShId());
        tmpCustomBook.setAuthor(book.getAuthor());
        tmpCustomBook.setPublisher(book.getPublisher());
        tmpCustomBook.setIsbn(book.getIsbn());
        tmpCustomBook.setIntro(book.getIntro());
        tmpCustomBook.setCoverImgUrl(book.getCoverImgUrl());
        tmpCustomBook.setLocalCoverImgUrl(book.getLocalCoverImgUrl());
        tmpCustomBook.setType(book.getType());
        tmpCustomBook.setPath(book.getPath());
        tmpCustomBook.setCategCode(book.getCategCode());
        tmpCustomBook.setWxReadUrl(book.getWxReadUrl());
        tmpCustomBook.setAppReadUrl(book.getAppReadUrl());
        // 根据优先级处理cover图片下载链接
        tmpCustomBook.setCoverUrl(
                new DownloadMultiUrl(book.getCoverImgUrl(),
                                        book.getLocalCoverImgUrl(),
                                        PathUtil.cabfBookCoverResPath + CommonUtil.getFileName(book.getLocalCoverImgUrl())));
        // The book file gets an empty second source. Its local name is CommonUtil.getFileName of
        // the path, so two books whose paths give the same name map to the same local path.
        tmpCustomBook.setBookUrl(
                new DownloadMultiUrl(book.getPath(), "",
                                        PathUtil.cabfBookResPath + CommonUtil.getFileName(book.getPath())));

        // Type 1 selects the ebook form in getZyReadUrl. The call logs the link before and after
        // it is rebuilt.
        handleZhangyueLink(book.getWxReadUrl(), 1);
        return tmpCustomBook;
    }

    /**
     * One CustomBookFall per book, in order, so each element also goes through handleZhangyueLink.
     */
    public static List<CustomBookFall> booksToCustomBookFalls(List<BookFallRes.Book> books) {
        List<CustomBookFall> tmpCustomBooks = new ArrayList<>();
        for (BookFallRes.Book tmpBook : books) {
            tmpCustomBooks.add(bookToCustomBookFall(tmpBook));
        }
        return tmpCustomBooks;
    }

    /**
     * Matches categCode exactly. A book with a null categCode throws NullPointerException.
     */
    public static List<CustomBookFall> searchByCategCode1(List<CustomBookFall> customBookFalls, String categCode) {
        List<CustomBookFall> tmpCustomBooks = new ArrayList<>();
        for (CustomBookFall tmpBook : customBookFalls) {
            if (tmpBook.getCategCode().equals(categCode)) {
                tmpCustomBooks.add(tmpBook);
            }
        }
        return tmpCustomBooks;
    }

    // JournalBookFall codes

    public static JournalBookFall journalToJournalBookFall(BookFallRes.Journal journal) {
        // Builds three holders: cover, QR code image and journal file. The cover's local name is
        // the journal id plus the suffix of the remote cover URL, so id 42 with suffix ".jpg"
        // gives cabfJournalCoverResPath + "42.jpg". The other two holders use the file name of
        // their remote URL.
        JournalBookFall tmpJournalBook = new JournalBookFall();
        tmpJournalBook.setId(journal.getId());
        tmpJournalBook.setItemId(journal.getItemId());
        tmpJournalBook.setItemName(journal.getItemName());
        tmpJournalBook.setVolume(journal.getVolume());
        tmpJournalBook.setDescription(journal.getDescription());
        tmpJournalBook.setCoverImgUrl(journal.getCoverImgUrl());
        tmpJournalBook.setLocalCoverImgUrl(journal.getLocalCoverImgUrl());
        tmpJournalBook.setPath(journal.getPath());
        tmpJournalBook.setQrcodeUrl(journal.getQrcodeUrl());
        tmpJournalBook.setLocalQrcodeUrl(journal.getLocalQrcodeUrl());
        tmpJournalBook.setCoverUrl(
                new DownloadMultiUrl(journal.getCoverImgUrl(),
                                        journal.getLocalCoverImgUrl(),
                                        PathUtil.cabfJournalCoverResPath + tmpJournalBook.getId() + CommonUtil.getFileSuffix(tmpJournalBook.getCoverImgUrl())));
        tmpJournalBook.setQrcodeImageUrl(
                new DownloadMultiUrl(journal.getQrcodeUrl(),
                                        journal.getLocalQrcodeUrl(),
                                        PathUtil.cabfJournalQrcodeImageResPath + CommonUtil.getFileName(journal.getQrcodeUrl())));
        tmpJournalBook.setJournalUrl(
                new DownloadMultiUrl(journal.getPath(), "",
                                        PathUtil.cabfJournalResPath + CommonUtil.getFileName(journal.getPath())));

        return tmpJournalBook;
    }

    public static List<JournalBookFall> journalsToJournalBookFalls(List<BookFallRes.Journal> journals) {
        List<JournalBookFall> tmpJournalBooks = new ArrayList<>();
        for (BookFallRes.Journal tmpBook : journals) {
            tmpJournalBooks.add(journalToJournalBookFall(tmpBook));
        }
        return tmpJournalBooks;
    }

    // ListenBookFall codes

    public static ListenBookFall bookListenToListenBookFall(BookFallRes.BookListen bookListen) {
        // Copies the fields and builds a cover holder named after the remote cover URL. The path
        // is then turned into one or more audio holders.
        ListenBookFall tmpListenBook = new ListenBookFall();
        tmpListenBook.setId(bookListen.getId());
        tmpListenBook.setName(bookListen.getName());
        tmpListenBook.setShId(bookListen.getShId());
        tmpListenBook.setAuthor(bookListen.getAuthor());
        tmpListenBook.setTypeName(bookListen.getTypeName());
        tmpListenBook.setIntro(bookListen.getIntro());
        tmpListenBook.setCoverImgUrl(bookListen.getCoverImgUrl());
        tmpListenBook.setLocalCoverImgUrl(bookListen.getLocalCoverImgUrl());
        tmpListenBook.setPath(bookListen.getPath());
        tmpListenBook.setCategId(bookListen.getCategId());
        tmpListenBook.setWxReadUrl(bookListen.getWxReadUrl());
        tmpListenBook.setAppReadUrl(bookListen.getAppReadUrl());
        tmpListenBook.setCoverUrl(
                new DownloadMultiUrl(bookListen.getCoverImgUrl(),
                                        bookListen.getLocalCoverImgUrl(),
                                        PathUtil.cabfListenCoverResPath + CommonUtil.getFileName(bookListen.getCoverImgUrl())));
        // The path is split on commas, with one holder per part, each saved under
        // cabfListenResPath with that part's file name. For example, "a.mp3,b.mp3" gives two
        // holders. String.split drops trailing empty parts, so "a.mp3," gives one holder, while an
        // empty path gives a single empty element and so one holder with an empty source.
        String[] listenPaths = bookListen.getPath().split(",");
        int size = listenPaths.length;
        if (size > 0) {
            DownloadMultiUrl[] listenMultiUrls = new DownloadMultiUrl[size];
            for (int ii = 0; ii < listenPaths.length; ii++) {
                listenMultiUrls[ii] = new DownloadMultiUrl(listenPaths[ii], "", PathUtil.cabfListenResPath + CommonUtil.getFileName(listenPaths[ii]));
            }
            tmpListenBook.setListenUrls(listenMultiUrls);
        } else {
            tmpListenBook.setListenUrl(
                    new DownloadMultiUrl(bookListen.getPath(), "",
                                            PathUtil.cabfListenResPath + CommonUtil.getFileName(bookListen.getPath())));
        }
        return tmpListenBook;
    }

    /**
     * One ListenBookFall per element, in input order.
     */
    public static List<ListenBookFall> bookListensToListenBookFalls(List<BookFallRes.BookListen> bookListens) {
        List<ListenBookFall> tmpListenBooks = new ArrayList<>();
        for (BookFallRes.BookListen tmpListen : bookListens) {
            tmpListenBooks.add(bookListenToListenBookFall(tmpListen));
        }
        return tmpListenBooks;
    }

    /**
     * Compares each book's categId, not a code field, with categCode exactly.
     */
    public static List<ListenBookFall> searchByCategCode2(List<ListenBookFall> listenBookFalls, String categCode) {
        List<ListenBookFall> tmpListenBooks = new ArrayList<>();
        for (ListenBookFall tmpBook : listenBookFalls) {
            if (tmpBook.getCategId().equals(categCode)) {
                tmpListenBooks.add(tmpBook);
            }
        }
        return tmpListenBooks;
    }

    // ImageBookFall codes

    public static ImageBookFall imageEleToImageBookFall(BookFallRes.ImageEle imageEle) {
        // Only the image path is kept; the holder saves it under imgResPath with the path's file
        // name and an empty second source.
        ImageBookFall tmpImage = new ImageBookFall();
        tmpImage.setImageUrl(
                new DownloadMultiUrl(imageEle.getPath(), "",
                        PathUtil.imgResPath + CommonUtil.getFileName(imageEle.getPath())));
        return tmpImage;
    }

    public static List<ImageBookFall> imageElesToImageBookFalls(List<BookFallRes.ImageEle> imageEles) {
        List<ImageBookFall> tmpImages = new ArrayList<>();
        for (BookFallRes.ImageEle tmpImage : imageEles) {
            tmpImages.add(imageEleToImageBookFall(tmpImage));
        }
        return tmpImages;
    }

    // VideoBookFall codes

    public static VideoBookFall videoEleToVideoBookFall(BookFallRes.VideoEle videoEle) {
        // The video cover goes under imgResPath, the same directory as ImageBookFall images, while
        // the video itself goes under videoResPath.
        VideoBookFall tmpVideos = new VideoBookFall();
        tmpVideos.setVideoCoverUrl(
                new DownloadMultiUrl(videoEle.getCoverImg(), "",
                        PathUtil.imgResPath + CommonUtil.getFileName(videoEle.getCoverImg())));
        tmpVideos.setVideoUrl(
                new DownloadMultiUrl(videoEle.getPath(), "",
                        PathUtil.videoResPath + CommonUtil.getFileName(videoEle.getPath())));
        return tmpVideos;
    }

    public static List<VideoBookFall> videoElesToVideoBookFalls(List<BookFallRes.VideoEle> videoEles) {
        List<VideoBookFall> tmpVideos = new ArrayList<>();
        for (BookFallRes.VideoEle tmpVideo : videoEles) {
            tmpVideos.add(videoEleToVideoBookFall(tmpVideo));
        }
        return tmpVideos;
    }

    // MusicBookFall codes

    public static MusicBookFall kkAlbumToMusicBookFall(BookFallRes.KkAlbum kkAlbum) {
        // Unlike the other converters, this cover holder gets the local cover URL as its first
        // argument and the remote one as its second. Its local name also comes from the local
        // cover URL.
        MusicBookFall tmpMusic = new MusicBookFall();
        tmpMusic.setName(kkAlbum.getName());
        tmpMusic.setEnName(kkAlbum.getEnName());
        tmpMusic.setQrcode(kkAlbum.getQrcode());
        tmpMusic.setCoverUrl(
                new DownloadMultiUrl(kkAlbum.getLocalCoverImgUrl(),
                                        kkAlbum.getCoverImgUrl(),
                                        PathUtil.cabfMusicCoverResPath + CommonUtil.getFileName(kkAlbum.getLocalCoverImgUrl())));
        // With no audios this method sets none of the four arrays. downloadResource11 logs and
        // skips an album whose getMusicSingles() is null.
        int size = kkAlbum.getAudiosList().size();
        if (size > 0) {
            DownloadMultiUrl[] listenMultiUrls = new DownloadMultiUrl[size];
            String[] tmpNames = new String[size];
            String[] tmpPaths = new String[size];
            MusicBookFall.MusicSingle[] musicSingles = new MusicBookFall.MusicSingle[size];
            // Index ii lines up the four arrays, so entry ii of each describes the same audio. The
            // audio path is passed as both sources, and one holder object is shared by listenUrls
            // and the MusicSingle.
            for (int ii = 0; ii < size; ii++) {
                BookFallRes.KkAlbumAudio tmpAudio = kkAlbum.getAudios(ii);
                DownloadMultiUrl tmpMultiUrl = new DownloadMultiUrl(tmpAudio.getPath(), tmpAudio.getPath(), PathUtil.cabfMusicResPath + CommonUtil.getFileName(tmpAudio.getPath()));
                MusicBookFall.MusicSingle tmpSingle = new MusicBookFall.MusicSingle();
                tmpSingle.setListenUrl(tmpMultiUrl);
                tmpSingle.setName(tmpAudio.getTitle());
                tmpNames[ii] = tmpAudio.getTitle();
                musicSingles[ii] = tmpSingle;
                listenMultiUrls[ii] = tmpMultiUrl;
                // The same string as the holder's third argument, computed again for the plain
                // paths array.
                tmpPaths[ii] = PathUtil.cabfMusicResPath + CommonUtil.getFileName(tmpAudio.getPath());
            }
            tmpMusic.setListenUrls(listenMultiUrls);
            tmpMusic.setMusicSingles(musicSingles);
            tmpMusic.setListenNames(tmpNames);
            tmpMusic.setListenPaths(tmpPaths);
        }

        return tmpMusic;
    }

    /**
     * One MusicBookFall per album, in input order.
     */
    public static List<MusicBookFall> kkAlbumsToMusicBookFalls(List<BookFallRes.KkAlbum> kkAlbums) {
        List<MusicBookFall> tmpMusicFalls = new ArrayList<>();
        for (BookFallRes.KkAlbum kkAlbum : kkAlbums) {
            tmpMusicFalls.add(kkAlbumToMusicBookFall(kkAlbum));
        }
        return tmpMusicFalls;
    }

    /**
     * Queues each journal's cover and QR code image. Every download method passes the task name,
     * the local path, the holder's getByPriority(1) as source, the group name, a per-resource
     * integer and 1. Here the cover uses 100 and the QR code uses 101.
     */
    public static synchronized void downloadResource1(List<JournalBookFall> journalBookFalls, String goupName) {
        // 时刊封面 和 二维码
        for (JournalBookFall tmpJournal : journalBookFalls) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpJournal.getCoverUrl().getLocalFilePath()),
                    tmpJournal.getCoverUrl().getLocalFilePath(),
                    tmpJournal.getCoverUrl().getByPriority(1),
                    goupName, 100, 1);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpJournal.getQrcodeImageUrl().getLocalFilePath()),
                    tmpJournal.getQrcodeImageUrl().getLocalFilePath(),
                    tmpJournal.getQrcodeImageUrl().getByPriority(1),
                    goupName, 101, 1);
        }
    }

    /**
     * Queues book covers only, with 103; book files go through downloadResource7.
     */
    public static synchronized void downloadResource2(List<CustomBookFall> customBookFalls, String goupName) {
        // 书籍的封面
        for (CustomBookFall tmpCustomBook : customBookFalls) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpCustomBook.getCoverUrl().getLocalFilePath()),
                    tmpCustomBook.getCoverUrl().getLocalFilePath(),
                    tmpCustomBook.getCoverUrl().getByPriority(1),
                    goupName, 103, 1);
        }
    }

    /**
     * Queues listen covers only, with 105; audio files go through downloadResource8.
     */
    public static synchronized void downloadResource3(List<ListenBookFall> listenBookFalls, String goupName) {
        // 听书封面
        for (ListenBookFall tmpListenBook : listenBookFalls) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpListenBook.getCoverUrl().getLocalFilePath()),
                    tmpListenBook.getCoverUrl().getLocalFilePath(),
                    tmpListenBook.getCoverUrl().getByPriority(1),
                    goupName, 105, 1);
        }
    }

    /**
     * Queues every ImageBookFall image with 107.
     */
    public static synchronized void downloadResource4(List<ImageBookFall> imageBookFalls, String goupName) {
        // 在线图片展现
        for (ImageBookFall tmpImage : imageBookFalls) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpImage.getImageUrl().getLocalFilePath()),
                    tmpImage.getImageUrl().getLocalFilePath(),
                    tmpImage.getImageUrl().getByPriority(1),
                    goupName, 107, 1);
        }
    }

    /**
     * Queues the video file and then its cover, both with the same integer 108.
     */
    public static synchronized void downloadResource5(List<VideoBookFall> videoBookFalls, String goupName) {
        // 视频播放
        for (VideoBookFall tmpVideo : videoBookFalls) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpVideo.getVideoUrl().getLocalFilePath()),
                    tmpVideo.getVideoUrl().getLocalFilePath(),
                    tmpVideo.getVideoUrl().getByPriority(1),
                    goupName, 108, 1);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpVideo.getVideoCoverUrl().getLocalFilePath()),
                    tmpVideo.getVideoCoverUrl().getLocalFilePath(),
                    tmpVideo.getVideoCoverUrl().getByPriority(1),
                    goupName, 108, 1);
        }
    }

    /**
     * Skips, with a log line, each journal whose getByPriority(1) is null or empty. Unlike the
     * other methods, the task name is the file name of that source URL rather than of the local
     * path.
     */
    public static synchronized void downloadResource6(List<JournalBookFall> journalBookFalls, String goupName) {
        // 时刊内容文件
        for (JournalBookFall tmpJournal : journalBookFalls) {
            if ((tmpJournal.getJournalUrl().getByPriority(1) != null) && (!tmpJournal.getJournalUrl().getByPriority(1).equals(""))) {
                DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpJournal.getJournalUrl().getByPriority(1)),
                        tmpJournal.getJournalUrl().getLocalFilePath(),
                        tmpJournal.getJournalUrl().getByPriority(1),
                        goupName, 102, 1);
            }else {
                Log.i("Test20240322", tmpJournal.getItemName() + " journal download path is empty" + tmpJournal.getPath());
            }
        }
    }

    /**
     * Uses the same null-or-empty source check as downloadResource6, but takes the task name from
     * the local path.
     */
    public static synchronized void downloadResource7(List<CustomBookFall> customBookFalls, String goupName) {
        // 书籍内容文件
        for (CustomBookFall tmpCustomBook : customBookFalls) {
            if ((tmpCustomBook.getBookUrl().getByPriority(1) != null) && (!tmpCustomBook.getBookUrl().getByPriority(1).equals(""))) {
                DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpCustomBook.getBookUrl().getLocalFilePath()),
                        tmpCustomBook.getBookUrl().getLocalFilePath(),
                        tmpCustomBook.getBookUrl().getByPriority(1),
                        goupName, 104, 1);
            }else {
                LogUtil.i("BookFall", tmpCustomBook.getId() + " " + tmpCustomBook.getName() + " customBook download path is empty" + tmpCustomBook.getPath());
            }
        }
    }

    /**
     * A book with a listenUrls array queues each part and checks each for an empty source on its
     * own. An empty part is logged and the loop moves on to the next part. A book without the
     * array falls back to the single listenUrl, with the same check. Both cases use 106.
     */
    public static synchronized void downloadResource8(List<ListenBookFall> listenBookFalls, String goupName) {
        // 听书内容文件
        for (ListenBookFall tmpListenBook : listenBookFalls) {
            if (tmpListenBook.getListenUrls() != null) {
                for (DownloadMultiUrl tmpListenUrl : tmpListenBook.getListenUrls()) {
                    if ((tmpListenUrl.getByPriority(1) != null) && (!tmpListenUrl.getByPriority(1).equals(""))) {
                        DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpListenUrl.getLocalFilePath()),
                                tmpListenUrl.getLocalFilePath(),
                                tmpListenUrl.getByPriority(1),
                                goupName, 106, 1);
                    }else {
                        LogUtil.i("BookFall", tmpListenBook.getId() + " " + tmpListenBook.getName() + " listen download path is empty" + tmpListenBook.getPath());
                    }
                }
            } else {
                if ((tmpListenBook.getListenUrl().getByPriority(1) != null) && (!tmpListenBook.getListenUrl().getByPriority(1).equals(""))) {
                    DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpListenBook.getListenUrl().getLocalFilePath()),
                            tmpListenBook.getListenUrl().getLocalFilePath(),
                            tmpListenBook.getListenUrl().getByPriority(1),
                            goupName, 106, 1);
                }else {
                    LogUtil.i("BookFall", tmpListenBook.getId() + " " + tmpListenBook.getName() + " listen download path is empty" + tmpListenBook.getPath());
                }
            }
        }
    }

    /**
     * Takes a single URL instead of a list. The task name and the local file both get a "bfskin--"
     * prefix, so a URL whose file name is "a.zip" is saved as skinResPath + "bfskin--a.zip".
     */
    public static synchronized void downloadResource9(String themeUrl, String goupName) {
        // 主题文件
        String localPath = PathUtil.skinResPath + "bfskin--" + CommonUtil.getFileName(themeUrl);
        DownloadManager.getInstance().handleGeneralDownload("bfskin--" + CommonUtil.getFileName(themeUrl),
                localPath,
                themeUrl,
                goupName, 109, 1);
    }
    /**
     * Queues every album cover with 114; it does not check for an empty source.
     */
    public static synchronized void downloadResource10(List<MusicBookFall> musicBookFalls, String groupName) {
        // 包厢歌的专辑封面
        for (MusicBookFall tmpMusic : musicBookFalls) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpMusic.getCoverUrl().getLocalFilePath()),
                    tmpMusic.getCoverUrl().getLocalFilePath(),
                    tmpMusic.getCoverUrl().getByPriority(1),
                    groupName, 114, 1);
        }
    }

    /**
     * Queues every audio of every album with 115. Albums without a MusicSingles array are logged
     * and skipped.
     */
    public static synchronized void downloadResource11(List<MusicBookFall> musicBookFalls, String groupName) {
        // 包厢歌里面的音频文件
        for (MusicBookFall tmpMusic : musicBookFalls) {
            if (tmpMusic.getMusicSingles() == null) {
                Log.i("Test20240918", "music is null " + tmpMusic.getName());
            }else {
                for (MusicBookFall.MusicSingle tmpSingle : tmpMusic.getMusicSingles()) {
                    DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(tmpSingle.getListenUrl().getLocalFilePath()),
                            tmpSingle.getListenUrl().getLocalFilePath(),
                            tmpSingle.getListenUrl().getByPriority(1),
                            groupName, 115, 1);
                }
            }
        }
    }


    // handle zhangye link

    // int type = 1(ebook); type = 2(listen/audio)
    public static String handleZhangyueLink(String link, int type) {
        // The part after the first '?' is parsed. For example,
        // "h/r?bid=12&appId=3&" gives the pairs "bid=12" and "appId=3". With no '?', indexOf gives
        // -1 and parsing starts at index 0.
        int paramsBegin = link.indexOf("?") + 1;
        Log.i("Test20240604", "handle " + link.substring(paramsBegin));
        // Pieces are matched by exact key. Unknown keys and pieces without '=' are ignored, and a
        // key that is absent from the link leaves its value as the empty string.
        String[] params = link.substring(paramsBegin).split("&");
        String bookId = "", appId = "", rentId = "", userId = "";
        for (String tmp1 : params) {
            if (tmp1.contains("=")) {
                // A limit of -1 keeps a trailing empty value, so "bid=" splits to ["bid", ""] and
                // tmp2[1] exists. "a=b=c" yields "b" as the value.
                String[] tmp2 = tmp1.split("=", -1);
                if (tmp2[0].equals("bid")){
                    bookId = tmp2[1];
                }
                // Both bid and bookId fill bookId, so whichever comes later in the link wins.
                if (tmp2[0].equals("bookId")){
                    bookId = tmp2[1];
                }
                if (tmp2[0].equals("appId")){
                    appId = tmp2[1];
                }
                if (tmp2[0].equals("rentId")){
                    rentId = tmp2[1];
                }
                if (tmp2[0].equals("userId")){
                    userId = tmp2[1];
                }
            }
        }
        // The type selects the ebook or the audio form; any other type yields the empty string.
        String reLink = getZyReadUrl(bookId, appId, rentId, userId, type);
        Log.i("Test20240604", "after handle " + reLink);
        return reLink;
    }

    // Parameters are sorted by key, joined with '&' and signed with a double MD5
    private static String getZyReadUrl(String bookId, String appId, String rentId, String userId, int type) {
        // TreeMap keeps keys in natural String order, so the query always lists appId, rentId,
        // timestamp, userId, and the signature covers that order. bookId stays out of the map, so
        // it appears in the URL but is not signed.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("appId", appId);
        paramsMap.put("rentId", rentId);
        // Seconds since the epoch, so calls made in different seconds give different queries and
        // signatures.
        paramsMap.put("timestamp", System.currentTimeMillis() / 1000);
        paramsMap.put("userId", userId);
        StringBuilder sb = new StringBuilder();
        Set<String> keys = paramsMap.keySet();
        for (String key : keys) {
            sb.append(key).append("=").append(paramsMap.get(key)).append("&");
        }
        // This drops the trailing '&'. For example, "appId=7&rentId=9&timestamp=1000&userId=5&"
        // becomes "appId=7&rentId=9&timestamp=1000&userId=5".
        String query = sb.substring(0, sb.length() - 1);
        try {
            // Type 1 puts the id in bid with cid=1, and type 2 puts it in bookId with chapterId=1.
            // Both append the sorted query and its signature.
            if (type == 1) {
                return ZY_HOST + "/read?bid=" + bookId + "&cid=1&" + query + "&sign=" + sign(query);
            }else if (type == 2) {
                return ZY_HOST + "/audio/ting?bookId=" + bookId + "&chapterId=1&" + query + "&sign=" + sign(query);
            }
        } catch (Exception e) {
            // A failure, including one from sign, is logged and the method falls through to return
            // the empty string.
            e.printStackTrace();
            LogUtil.i("BookFall", "get Zy readurl failed" + e.getLocalizedMessage());
        }
        // Reached after a failure, or when type is neither 1 nor 2.
        return "";
    }

    /**
     * Hashes the UTF-8 bytes of params with Md5Util and keeps the characters from index 6 up to
     * 24, eighteen characters. It then hashes those again and keeps index 10 up to 26, so the
     * signature is sixteen characters.
     */
    private static String sign(String params) throws UnsupportedEncodingException {
        String temp = Md5Util.getMD5String(params.getBytes("UTF-8")).substring(6, 24);
        temp = Md5Util.getMD5String(temp.getBytes("UTF-8")).substring(10, 26);
        return temp;
    }


}
