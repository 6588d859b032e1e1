/*
 * Converts protobuf records from a BookFallRes response into the app's category, book, journal,
 * listen, image, video and music models, filters and sorts those models, and queues their files
 * with the shared DownloadManager. Each converter copies fields and wraps each file in a
 * DownloadMultiUrl built from two URL strings (the second often empty) and a local path made of a
 * PathUtil directory plus a file name. The downloadResource methods later read getLocalFilePath
 * and getByPriority(1) back from those wrappers. All methods are static, and every download method
 * is synchronized on the class, so concurrent callers queue their batches one at a time. The last
 * section rebuilds signed reading links from a URL's query parameters.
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
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no mutable state; its only field is the constant host used by the link-building section at
 * the end.
 */
public class BookfallHelper {
    
    
    /**
     * 转换到CategoryItem
     * @param fcateg
     * @return
     */
    public static CategoryItem fcategToCategoryItem(BookFallRes.Fcateg fcateg) {
        // The name is trimmed here, so specialSortCategoryItem later compares lengths without
        // surrounding spaces; for example, " Art " counts as 3 characters.
        CategoryItem item = new CategoryItem();
        item.setId(fcateg.getId());
        item.setPreId(fcateg.getPreId());
        item.setCode(fcateg.getCode());
        item.setName(fcateg.getName().trim());
        item.setLevel(fcateg.getLev());
        return item;
    }

    /**
     * Converts in input order, one item per record; an empty input gives an empty list.
     */
    public static List<CategoryItem> fcategsToCategoryItems(List<BookFallRes.Fcateg> fcategList) {
        List<CategoryItem> items = new ArrayList<>();
        for (BookFallRes.Fcateg fc : fcategList) {
            items.add(fcategToCategoryItem(fc));
        }
        return items;
    }

    /**
     * Keeps items whose level string equals the given one exactly, with no trimming or case
     * folding, then orders the matches longest name first.
     */
    public static List<CategoryItem> searchByLevel(List<CategoryItem> categoryItems, String level) {
        List<CategoryItem> tempList = new ArrayList<>();
        for (CategoryItem item : categoryItems) {
            if (item.getLevel().equals(level)) {
                tempList.add(item);
            }
        }

        return specialSortCategoryItem(tempList);
    }

    /**
     * Sorts the given list in place and returns that same instance, so any caller holding the list
     * sees the new order. Collections.sort is stable, so names of equal length keep their prior
     * order; for example, names B, DDDD, A, CC become DDDD, CC, B, A.
     */
    public static List<CategoryItem> specialSortCategoryItem(List<CategoryItem> items) {
        // Create a custom comparator to sort by name length
        Collections.sort(items, new Comparator<CategoryItem>() {
            @Override
            public int compare(CategoryItem o1, CategoryItem o2) {
                // Returning a negative value when the first name is longer puts longer names
                // ahead; only lengths are compared, never the characters themselves.
                if (o1.getName().length() > o2.getName().length()) {
                    return -1;
                } else if (o1.getName().length() < o2.getName().length()) {
                    return 1;
                }
                return 0;
            }
        });
        return items;
    }

    /**
     * Collects the children of one parent by exact string match on preId, keeping input order with
     * no sorting, unlike searchByLevel.
     */
    public static List<CategoryItem> searchByPreId(List<CategoryItem> categoryItems, String preIdString) {
        List<CategoryItem> tempList = new ArrayList<>();
        for (CategoryItem item : categoryItems) {
            if (item.getPreId().equals(preIdString)) {
                tempList.add(item);
            }
        }
        return tempList;
    }

    public static CustomBookFall bookToCustomBookFall(BookFallRes.Book book) {
        CustomBookFall customBookFall = new CustomBookFall();
        customBookFall.setId(book.getId());
        customBookFall.setName(book.getName());
        customBookFall.setShId(book.getShId());
        customBookFall.setAuthor(book.getAuthor());
        customBookFall.setPublisher(book.getPublisher());
        customBookFall.setIsbn(book.getIsbn());
        customBookFall.setIntro(book.getIntro());
        customBookFall.setCoverImgUrl(book.getCoverImgUrl());
        customBookFall.setLocalCoverImgUrl(book.getLocalCoverImgUrl());
        customBookFall.setType(book.getType());
        customBookFall.setPath(book.getPath());
        customBookFall.setCategCode(book.getCategCode());
        customBookFall.setWxReadUrl(book.getWxReadUrl());
        customBookFall.setAppReadUrl(book.getAppReadUrl());
        // The local cover file is named after the file name of getLocalCoverImgUrl, not the remote
        // URL, so two books whose local cover URLs end in the same name map to one local path.
        customBookFall.setCoverUrl(new DownloadMultiUrl(book.getCoverImgUrl(), book.getLocalCoverImgUrl(), PathUtil.cabfBookCoverResPath + CommonUtil.getFileName(book.getLocalCoverImgUrl())));
        // The book file is saved under cabfBookResPath by the file name of getPath(), with an
        // empty second URL.
        customBookFall.setBookUrl(new DownloadMultiUrl(book.getPath(), "", PathUtil.cabfBookResPath + CommonUtil.getFileName(book.getPath())));
        handleZhangyueLink(book.getWxReadUrl(), 1);
        return customBookFall;
    }

    /**
     * Converts in input order; each element also runs the link handling inside
     * bookToCustomBookFall.
     */
    public static List<CustomBookFall> booksToCustomBookFalls(List<BookFallRes.Book> books) {
        List<CustomBookFall> customBookFalls = new ArrayList<>();
        for (BookFallRes.Book book : books) {
            customBookFalls.add(bookToCustomBookFall(book));
        }
        return customBookFalls;
    }

    /**
     * Matches on categCode by exact equality and keeps input order; searchByCategCode2 does the
     * same for listen items through categId.
     */
    public static List<CustomBookFall> searchByCategCode1(List<CustomBookFall> customBookFalls, String code) {
        List<CustomBookFall> resultList = new ArrayList<>();
        for (CustomBookFall item : customBookFalls) {
            if (item.getCategCode().equals(code)) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    public static JournalBookFall journalToJournalBookFall(BookFallRes.Journal journal) {
        JournalBookFall journalBookFall = new JournalBookFall();
        journalBookFall.setId(journal.getId());
        journalBookFall.setItemId(journal.getItemId());
        journalBookFall.setItemName(journal.getItemName());
        journalBookFall.setVolume(journal.getVolume());
        journalBookFall.setDescription(journal.getDescription());
        journalBookFall.setCoverImgUrl(journal.getCoverImgUrl());
        journalBookFall.setLocalCoverImgUrl(journal.getLocalCoverImgUrl());
        journalBookFall.setPath(journal.getPath());
        journalBookFall.setQrcodeUrl(journal.getQrcodeUrl());
        journalBookFall.setLocalQrcodeUrl(journal.getLocalQrcodeUrl());
        // Unlike the other covers, the local name is the journal id followed by whatever
        // CommonUtil.getFileSuffix returns for the cover URL. For id 42 the file is
        // cabfJournalCoverResPath plus "42" plus that suffix, so journals with different ids get
        // separate files even when their cover URLs share a file name.
        journalBookFall.setCoverUrl(new DownloadMultiUrl(journal.getCoverImgUrl(), journal.getLocalCoverImgUrl(),PathUtil.cabfJournalCoverResPath+journalBookFall.getId()+CommonUtil.getFileSuffix(journalBookFall.getCoverImgUrl())));
        journalBookFall.setQrcodeImageUrl(new DownloadMultiUrl(journal.getQrcodeUrl(), journal.getLocalQrcodeUrl(), PathUtil.cabfJournalQrcodeImageResPath + CommonUtil.getFileName(journal.getQrcodeUrl())));
        // The journal file itself gets an empty second URL and is named after the file name of
        // getPath().
        journalBookFall.setJournalUrl(new DownloadMultiUrl(journal.getPath(),"",PathUtil.cabfJournalResPath+CommonUtil.getFileName(journal.getPath())));
        return journalBookFall;
    }

    public static List<JournalBookFall> journalsToJournalBookFalls(List<BookFallRes.Journal> journals) {
        List<JournalBookFall> journalBookFalls = new ArrayList<>();
        for (BookFallRes.Journal journal : journals) {
            journalBookFalls.add(journalToJournalBookFall(journal));
        }
        return journalBookFalls;
    }

    public static ListenBookFall bookListenToListenBookFall(BookFallRes.BookListen bookListen) {
        ListenBookFall listenBookFall = new ListenBookFall();
        listenBookFall.setId(bookListen.getId());
        listenBookFall.setName(bookListen.getName());
        listenBookFall.setShId(bookListen.getShId());
        listenBookFall.setAuthor(bookListen.getAuthor());
        listenBookFall.setTypeName(bookListen.getTypeName());
        listenBookFall.setIntro(bookListen.getIntro());
        listenBookFall.setCoverImgUrl(bookListen.getCoverImgUrl());
        listenBookFall.setLocalCoverImgUrl(bookListen.getLocalCoverImgUrl());
        listenBookFall.setPath(bookListen.getPath());
        listenBookFall.setCategId(bookListen.getCategId());
        listenBookFall.setWxReadUrl(bookListen.getWxReadUrl());
        listenBookFall.setAppReadUrl(bookListen.getAppReadUrl());
        listenBookFall.setCoverUrl(new DownloadMultiUrl(bookListen.getCoverImgUrl(), bookListen.getLocalCoverImgUrl(), PathUtil.cabfListenCoverResPath + CommonUtil.getFileName(bookListen.getCoverImgUrl())));
        // The path may hold several comma-separated audio URLs; for example, "a.mp3,b.mp3" yields
        // two wrappers, each saved under cabfListenResPath by its own file name.
        String[] listenUrls = bookListen.getPath().split(",");
        int urlCount = listenUrls.length;
        // String.split drops trailing empty strings, so an empty path still gives one empty entry,
        // while a path made only of commas gives zero entries and takes the single-URL branch.
        // downloadResource8 chooses between the array and the single wrapper by testing
        // getListenUrls() for null.
        if (urlCount > 0) {
            DownloadMultiUrl[] multiUrls = new DownloadMultiUrl[urlCount];
            for (int i = 0; i < listenUrls.length; i++) {
                multiUrls[i] = new DownloadMultiUrl(listenUrls[i], "", PathUtil.cabfListenResPath + CommonUtil.getFileName(listenUrls[i]));
            }
            listenBookFall.setListenUrls(multiUrls);
        } else {
            listenBookFall.setListenUrl(new DownloadMultiUrl(bookListen.getPath(), "", PathUtil.cabfListenResPath + CommonUtil.getFileName(bookListen.getPath())));
        }
        return listenBookFall;
    }

    public static List<ListenBookFall> bookListensToListenBookFalls(List<BookFallRes.BookListen> bookListens) {
        List<ListenBookFall> listenBookFalls = new ArrayList<>();
        for (BookFallRes.BookListen bookListen : bookListens) {
            listenBookFalls.add(bookListenToListenBookFall(bookListen));
        }
        return listenBookFalls;
    }

    /**
     * Filters listen items on categId by exact equality, although the parameter is named code;
     * input order is kept.
     */
    public static List<ListenBookFall> searchByCategCode2(List<ListenBookFall> listenBookFalls, String code) {
        List<ListenBookFall> resultList = new ArrayList<>();
        for (ListenBookFall listenBookFall : listenBookFalls) {
            if (listenBookFall.getCategId().equals(code)) {
                resultList.add(listenBookFall);
            }
        }
        return resultList;
    }

    public static ImageBookFall imageEleToImageBookFall(BookFallRes.ImageEle imageEle) {
        ImageBookFall imageBookFall = new ImageBookFall();
        // Image elements keep only this wrapper, stored in the shared imgResPath directory, the
        // same directory that video covers use.
        imageBookFall.setImageUrl(new DownloadMultiUrl(imageEle.getPath(),"",PathUtil.imgResPath+CommonUtil.getFileName(imageEle.getPath())));
        return imageBookFall;
    }
    public static List<ImageBookFall> imageElesToImageBookFalls(List<BookFallRes.ImageEle> imageEles){
        List<ImageBookFall> imageBookFalls = new ArrayList<>();
        for (BookFallRes.ImageEle imageEle :imageEles ){
            imageBookFalls.add(imageEleToImageBookFall(imageEle));
        }
        return imageBookFalls;
    }
    public static VideoBookFall videoEleToVideoBookFall(BookFallRes.VideoEle videoEle){
        VideoBookFall videoBookFall = new VideoBookFall();
        // Because video covers also go to imgResPath, an image element and a video cover with the
        // same file name map to the same local path; the video itself goes to videoResPath.
        videoBookFall.setVideoCoverUrl(new DownloadMultiUrl(videoEle.getCoverImg(),"",PathUtil.imgResPath+CommonUtil.getFileName(videoEle.getCoverImg())));
        videoBookFall.setVideoUrl(new DownloadMultiUrl(videoEle.getPath(),"",PathUtil.videoResPath+CommonUtil.getFileName(videoEle.getPath())));
        return videoBookFall;
    }
    public static List<VideoBookFall> videoElesToVideoBookFalls(List<BookFallRes.VideoEle> videoEles){
        List<VideoBookFall> videoBookFalls = new ArrayList<>();
        for (BookFallRes.VideoEle videoEle : videoEles){
            videoBookFalls.add(videoEleToVideoBookFall(videoEle));
        }
        return videoBookFalls;
    }

    /**
     * 将云端传递过来的数据结构转化为客户端能使用的数据结构
     * (DownloadMultiUrl) 添加下载路径，添加了下载路径组合的有序列表
     * @param kkAlbum
     * @return
     */
    public static MusicBookFall kkAlbumToMusicBookFall(BookFallRes.KkAlbum kkAlbum){
        // Unlike the book, journal and listen converters, the cover wrapper here gets the local
        // cover URL as its first URL and the remote cover URL as its second.
        MusicBookFall musicBookFall = new MusicBookFall();
        musicBookFall.setName(kkAlbum.getName());
        musicBookFall.setEnName(kkAlbum.getEnName());
        musicBookFall.setQrcode(kkAlbum.getQrcode());
        musicBookFall.setCoverUrl(new DownloadMultiUrl(kkAlbum.getLocalCoverImgUrl(),kkAlbum.getCoverImgUrl(), PathUtil.cabfMusicCoverResPath+CommonUtil.getFileName(kkAlbum.getLocalCoverImgUrl())));
        // The QR code wrapper repeats the same URL in both slots and is stored in the music cover
        // directory, next to the cover.
        musicBookFall.setQrcodeUrlDownload(new DownloadMultiUrl(kkAlbum.getQrcode(),kkAlbum.getQrcode(),PathUtil.cabfMusicCoverResPath+CommonUtil.getFileName(kkAlbum.getQrcode())));
        // With no audios, none of the four track setters is called; downloadResource11 skips any
        // album whose getMusicSingles() returns null.
        int audioCount = kkAlbum.getAudiosList().size();
        if (audioCount>0){
            DownloadMultiUrl[] listenUrls = new DownloadMultiUrl[audioCount];
            String[] names = new String[audioCount];
            String[] paths = new String[audioCount];
            MusicBookFall.MusicSingle[] musicSingles = new MusicBookFall.MusicSingle[audioCount];
            // The four arrays are filled at the same index, so names[i], paths[i], listenUrls[i]
            // and musicSingles[i] describe the same track in album order; for example, the third
            // audio lands at index 2 of each.
            for (int i =0;i<audioCount;i++){
                BookFallRes.KkAlbumAudio kkAlbumAudio = kkAlbum.getAudios(i);
                // Both URL slots carry the same audio path, and paths[i] below repeats this
                // wrapper's local path.
                DownloadMultiUrl multiUrl = new DownloadMultiUrl(kkAlbumAudio.getPath(),kkAlbumAudio.getPath(),PathUtil.cabfMusicResPath+CommonUtil.getFileName(kkAlbumAudio.getPath()));
                MusicBookFall.MusicSingle musicSingle = new MusicBookFall.MusicSingle();
                musicSingle.setListenUrl(multiUrl);
                musicSingle.setName(kkAlbumAudio.getTitle());
                names[i] = kkAlbumAudio.getTitle();
                musicSingles[i] = musicSingle;
                listenUrls[i] = multiUrl;
                paths[i] = PathUtil.cabfMusicResPath+CommonUtil.getFileName(kkAlbumAudio.getPath());
            }
            musicBookFall.setListenUrls(listenUrls);
            musicBookFall.setMusicSingles(musicSingles);
            musicBookFall.setListenNames(names);
            musicBookFall.setListenPaths(paths);
        }

        return musicBookFall;
    }
    /**
     * Converts albums in input order, one model per album.
     */
    public static List<MusicBookFall> kkAlbumsToMusicBookFalls(List<BookFallRes.KkAlbum> kkAlbums){
        List<MusicBookFall> musicBookFalls = new ArrayList<>();
        for (BookFallRes.KkAlbum kkAlbum : kkAlbums){
            musicBookFalls.add(kkAlbumToMusicBookFall(kkAlbum));
        }
        return  musicBookFalls;
    }

    /**
     * 下载封面封面二维码
     * @param journalBookFalls
     * @param goupName
     */
    public static synchronized void downloadResource1(List<JournalBookFall> journalBookFalls, String goupName){
        // Queues the cover and QR image of each journal. The display name is the file name of the
        // local path, and the source is getByPriority(1).
        for (JournalBookFall item: journalBookFalls){
            // Each download method passes its own fixed number as the fifth argument (100 and 101
            // here) and 1 as the last. 108 is shared by videos and their covers, and 114 by music
            // covers and QR codes.
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getCoverUrl().getLocalFilePath()),item.getCoverUrl().getLocalFilePath(),item.getCoverUrl().getByPriority(1),goupName,100,1);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getQrcodeImageUrl().getLocalFilePath()),item.getQrcodeImageUrl().getLocalFilePath(),item.getQrcodeImageUrl().getByPriority(1),goupName,101,1);
        }
    }
    public static synchronized void downloadResource2(List<CustomBookFall> customBookFalls, String goupName){
        // Queues only book covers; the book files themselves are queued by downloadResource7.
        for (CustomBookFall item: customBookFalls){
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getCoverUrl().getLocalFilePath()),item.getCoverUrl().getLocalFilePath(),item.getCoverUrl().getByPriority(1),goupName,103,1);
        }
    }
    public static synchronized void downloadResource3(List<ListenBookFall> listenBookFalls, String goupName){
        // Queues only listen covers; the audio files are queued by downloadResource8.
        for (ListenBookFall item: listenBookFalls){
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getCoverUrl().getLocalFilePath()),item.getCoverUrl().getLocalFilePath(),item.getCoverUrl().getByPriority(1),goupName,105,1);
        }
    }
    public static synchronized void downloadResource4(List<ImageBookFall> imageBookFalls, String goupName){
        // Queues every image element under code 107, with no empty-URL check.
        for (ImageBookFall item: imageBookFalls){
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getImageUrl().getLocalFilePath()),item.getImageUrl().getLocalFilePath(),item.getImageUrl().getByPriority(1),goupName,107,1);
        }
    }
    public static synchronized void downloadResource5(List<VideoBookFall> videoBookFalls, String goupName){
        // Queues both the video and its cover under the same code, 108.
        for (VideoBookFall item: videoBookFalls){
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getVideoUrl().getLocalFilePath()),item.getVideoUrl().getLocalFilePath(),item.getVideoUrl().getByPriority(1),goupName,108,1);
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getVideoCoverUrl().getLocalFilePath()),item.getVideoCoverUrl().getLocalFilePath(),item.getVideoCoverUrl().getByPriority(1),goupName,108,1);
        }
    }
    public static synchronized void downloadResource6(List<JournalBookFall> journalBookFalls, String goupName){
        for (JournalBookFall item : journalBookFalls){
            // Skips a journal whose first-priority URL is null or empty and only logs it. Here the
            // display name comes from that URL's file name, while the other methods take it from
            // the local path.
            if (item.getJournalUrl().getByPriority(1)!=null && !item.getJournalUrl().getByPriority(1).equals("")){
                DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getJournalUrl().getByPriority(1)),item.getJournalUrl().getLocalFilePath(),item.getJournalUrl().getByPriority(1),goupName,102,1);
            }else {
                Log.i("Test20240322",item.getItemName()+" journal download path is empty"+ item.getPath());
            }
        }
    }
    public static synchronized void downloadResource7(List<CustomBookFall> customBookFalls, String goupName){
        for (CustomBookFall item : customBookFalls){
            // Same null-or-empty check as for journals; a book with no usable URL is only logged,
            // with its id, name and raw path.
            if (item.getBookUrl().getByPriority(1)!=null && !item.getBookUrl().getByPriority(1).equals("")){
                DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getBookUrl().getLocalFilePath()),item.getBookUrl().getLocalFilePath(),item.getBookUrl().getByPriority(1),goupName,104,1);
            }else {
                LogUtil.i("BookFall",item.getId()+" "+item.getName()+" customBook download path is empty"+ item.getPath());
            }
        }
    }
    public static synchronized void downloadResource8(List<ListenBookFall> listenBookFalls, String goupName){
        for (ListenBookFall item : listenBookFalls){
            // A listen item has an array of wrappers whenever the comma split gave at least one
            // entry; otherwise it falls back to the single wrapper. Each non-empty URL is queued
            // with code 106, and each empty one is logged.
            if (item.getListenUrls()!=null){
                for (DownloadMultiUrl listenItem : item.getListenUrls()){
                    if (listenItem.getByPriority(1)!=null && !listenItem.getByPriority(1).equals("")){
                        DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(listenItem.getLocalFilePath()),listenItem.getLocalFilePath(),listenItem.getByPriority(1),goupName,106,1);
                    }else {
                        LogUtil.i("BookFall",item.getId()+" "+item.getName()+" listen download path is empty"+ item.getPath());
                    }
                }
            }else {
                if (item.getListenUrl().getByPriority(1)!=null && !item.getListenUrl().getByPriority(1).equals("")){
                    DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getListenUrl().getLocalFilePath()),item.getListenUrl().getLocalFilePath(),item.getListenUrl().getByPriority(1),goupName,106,1);
                }else {
                    LogUtil.i("BookFall",item.getId()+" "+item.getName()+" listen download path is empty"+ item.getPath());
                }
            }

        }
    }
    public static synchronized void downloadResource9(String url, String goupName){
        // Skin files get a "bfskin--" prefix in both the display name and the local file under
        // skinResPath. A URL whose CommonUtil.getFileName result is bg.png becomes bfskin--bg.png.
        // The URL is passed straight through, not wrapped.
        String localFilePath = PathUtil.skinResPath+"bfskin--"+CommonUtil.getFileName(url);
        DownloadManager.getInstance().handleGeneralDownload("bfskin--"+CommonUtil.getFileName(url),localFilePath,url,goupName,109,1);
    }
    public static synchronized void downloadResource10(List<MusicBookFall> musicBookFalls, String goupName){
        // Queues album covers with code 114, the same code later used for the album QR codes.
        for (MusicBookFall item: musicBookFalls){
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getCoverUrl().getLocalFilePath()),item.getCoverUrl().getLocalFilePath(),item.getCoverUrl().getByPriority(1),goupName,114,1);
        }
    }
    public static synchronized void downloadResource11(List<MusicBookFall> musicBookFalls, String goupName){
        for (MusicBookFall item : musicBookFalls){
            // Albums with no singles are logged by name and skipped, so the inner loop never
            // iterates over null.
            if (item.getMusicSingles() == null){
                Log.i("Test20240918","music is null "+item.getName());
                continue;
            }
            // Queues each track's audio with code 115, in album order.
            for (MusicBookFall.MusicSingle subItem : item.getMusicSingles()){
                DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(subItem.getListenUrl().getLocalFilePath()),subItem.getListenUrl().getLocalFilePath(),subItem.getListenUrl().getByPriority(1),goupName,115,1);
            }
        }
    }
    public static synchronized void downloadResource12(List<MusicBookFall> musicBookFalls, String goupName){
        for (MusicBookFall item : musicBookFalls){
            // QR codes reuse code 114 and, per kkAlbumToMusicBookFall, the music cover directory.
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(item.getQrcodeUrlDownload().getLocalFilePath()),item.getQrcodeUrlDownload().getLocalFilePath(),item.getQrcodeUrlDownload().getByPriority(1),goupName,114,1);
        }
    }

    //**************掌阅下载链接处理**************

    private final static String ZY_HOST ="https://s.zhangyue.com";
    /**
     * 处理掌阅的连接
     * @param readUrl 待处理Url
     * @param type 处理类型 1 阅读 2 听书
     */
    public static String handleZhangyueLink(String readUrl, int type){
        // All four ids start as empty strings, so a parameter missing from the URL is sent with an
        // empty value, such as "appId=".
        String appId="";
        String rentId="";
        String userId = "";
        String bookId = "";
        // 获取参数部分
        int startIndex = readUrl.indexOf("?")+1;
        Log.i("Test20240604","handle "+readUrl.substring(startIndex));
        // An empty readUrl gives no parameters, so every id stays empty.
        String paramPart = readUrl.substring(startIndex);
        // 拆分参数部分
        String[] paramGroup = paramPart.split("&");
        // Keys are matched case-sensitively, and values are taken raw, with no URL decoding.
        for (String item : paramGroup){
            if (item.contains("=")){
                // The -1 limit keeps an empty value, so "bid=" yields ["bid", ""] and index 1
                // exists. A value containing '=' is cut short, so "userId=a=b" gives "a".
                String[] singleParam = item.split("=", -1);
                // Both bid and bookId feed the same variable, so when both appear the later one in
                // the query wins.
                if(singleParam[0].equals("bid")){
                    bookId = singleParam[1];
                }
                if (singleParam[0].equals("bookId")){
                    bookId = singleParam[1];
                }
                if (singleParam[0].equals("appId")){
                    appId = singleParam[1];
                }
                if (singleParam[0].equals("rentId")){
                    rentId = singleParam[1];
                }
                if (singleParam[0].equals("userId")){
                    userId = singleParam[1];
                }
            }
        }

        // Rebuilds the link from the four ids and a fresh timestamp; the host, path and any other
        // parameters of the incoming URL are not reused.
        String newReadUrl = getZyReadUrl(bookId,appId,rentId,userId,type);
        Log.i("Test20240604","after handle "+newReadUrl);
        return newReadUrl;
    }

    private static String getZyReadUrl(String bookId, String appId, String rentId, String userId, int type){
        // TreeMap orders keys alphabetically: appId, rentId, timestamp, userId. sign() hashes that
        // same fixed-order string that is placed in the URL, so the two always match.
        Map<String,Object> parames = new TreeMap<>();
        parames.put("appId",appId);
        parames.put("rentId",rentId);
        // The timestamp is in whole seconds, so calls within the same second with the same ids
        // build identical links.
        parames.put("timestamp", System.currentTimeMillis()/1000);
        parames.put("userId",userId);
        // get params string
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : parames.keySet()){
            // Values are appended as they are, with no URL encoding.
            stringBuilder.append(key).append("=").append(parames.get(key)).append("&");
        }
        // Drops the trailing "&". The map always holds four entries, so the builder is never
        // empty. Example: "appId=a&rentId=r&timestamp=T&userId=u".
        String rawParamsString = stringBuilder.substring(0,stringBuilder.length()-1);
        try {
            // Type 1 builds a read link with bid and cid=1, and type 2 an audio link with bookId
            // and chapterId=1. bookId and these fixed parameters sit outside the signed string.
            // Any other type falls through to the empty result.
            if (type ==1){
                return ZY_HOST+"/read?bid="+bookId+"&cid=1&"+rawParamsString+"&sign="+sign(rawParamsString);
            }else if(type ==2){
                return ZY_HOST+"/audio/ting?bookId="+bookId+"&chapterId=1&"+rawParamsString+"&sign="+sign(rawParamsString);
            }
        } catch (Exception e) {
            // Both the declared encoding exception and an out-of-range substring inside sign end
            // up here; in either case the method logs and returns an empty string.
            e.printStackTrace();
            LogUtil.i("BookFall","get Zy readurl failed"+e.getLocalizedMessage());
        }
        return "";
    }

    private static String sign(String params) throws UnsupportedEncodingException {
        // Hashes the UTF-8 bytes of params, then hashes characters 6 through 23 (18 characters) of
        // that result and returns characters 10 through 25 (16 characters) of the second hash.
        // UTF-8 is supported on every Java platform, but either substring throws
        // StringIndexOutOfBoundsException if Md5Util returns a shorter string.
        String str = Md5Util.getMD5String(params.getBytes("UTF-8"));
        return (Md5Util.getMD5String(str.substring(6,24).getBytes("UTF-8"))).substring(10,26);
    }

    //**************掌阅下载链接处理**************
}
