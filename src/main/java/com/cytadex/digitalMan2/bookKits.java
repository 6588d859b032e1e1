/*
 * Turns one protobuf response, packed in an Any, into in-memory lists of books, audio books,
 * journals, categories, images, videos and music albums, and asks a caller-supplied callback to
 * fetch each media file that belongs to them. parseOutLst copies the top-level settings, then
 * hands each repeated message to a parseX helper; each helper appends an item and routes its URLs
 * through callDownload, which drops unwanted or already-saved files. After parsing,
 * initMenuOfFcateg must run before getBookListById, because it builds the idxMapping list that
 * turns a menu position into a category index. The lists are only appended to here and never
 * cleared.
 */
package com.cytadex.digitalMan2;

import com.cytadex.protobuf.BookFallRes;
import com.cytadex.util.PathUtil;
import com.google.protobuf.Any;

import java.io.File;
import java.util.ArrayList;

public class bookKits {
    /**
     * Receives one download request: the URL to fetch, a second URL (empty for some item types),
     * the full local save path, and the last path segment of that save path.
     */
    public interface downCb{
        void cb(String fileTPUrl, String fileSelfUrl,String savePath, String fileName);
    }
    /**
     * Display settings copied as-is from the response by parseOutLst; they stay null until a
     * response of the expected type has been parsed.
     */
    public String flowing=null;
    public String fSpeed=null;
    public String fCount=null;
    public String fSpace=null;
    public String fRadio=null;
    public String fAlign=null;
    public String isDownload=null;
    public String direction=null;
    public String theme=null;
    public String hasStatistics=null;
    public String hasCategory=null;
    public int customAlbumCount=0;
    public int customMusicCount=0;
    /**
     * A single instance of this is held in dep and overwritten field by field on each parse.
     */
    public static class BookDep{
        public String id=null;
        public String name=null;;
        public String atiak=null;;
        public String secureKey=null;;
        public String qrcodeDomain=null;;
        public String type=null;;
    }

    /**
     * Used for both fcateg and aFcateg; code is what Book.categCode is matched against.
     */
    public static class Fcateg{
        public String id=null;
        public String preId=null;;
        public String name=null;;
        public String code=null;;
        public String lev=null;;
    }
    /**
     * type and path together decide whether a book counts as an epub for the category menu and for
     * getBookListById.
     */
    public static class Book{
        public String id=null;
        public String name=null;
        public String shId=null;
        public String author=null;
        public String publisher=null;
        public String isbn=null;
        public String intro=null;
        public String coverImgUrl=null;
        public String localCoverImgUrl=null;
        public String type=null;
        public String path=null;
        public String categCode=null;
        public String wxReadUrl=null;
        public String appReadUrl=null;
    }
    public static class ImageEle{
        public ImageEle(String p)
        {
            path=p;
        }
        public String path;
    }
    public static class VideoEle{
        public VideoEle(String p,String c)
        {
            path=p;
            coverImg=c;
        }
        public String path;
        public String coverImg;
    }
    public static class KkAlbum{
        public String id=null;
        public String name=null;
        public String enName=null;
        public String releaseDate=null;
        public String coverImgUrl=null;
        public String localCoverImgUrl=null;
        public String qrcode=null;
        public ArrayList<KkAlbumAudio> audios=new ArrayList<>();
    }
    public static class KkAlbumAudio{
        public String id=null;;
        public String title=null;;
        public String trackId=null;;
        public String timing=null;;
        public String path=null;;
    }
    public static class Journal{
        public String id=null;
        public String itemId=null;;
        public String itemName=null;;
        public String volume=null;;
        public String description=null;;
        public String coverImgUrl=null;;
        public String localCoverImgUrl=null;;
        public String path=null;;
        public String qrcodeUrl=null;;
        public String localQrcodeUrl=null;;
    }
    /**
     * path may hold several file URLs separated by commas; each one is downloaded separately.
     */
    public static class BookListen{
        public String id=null;
        public String name=null;
        public String shId=null;
        public String author=null;
        public String typeName=null;
        public String intro=null;
        public String coverImgUrl=null;
        public String localCoverImgUrl=null;
        public String path=null;
        public String categId=null;
        public String wxReadUrl=null;
        public String appReadUrl=null;
    }

    public BookDep dep = new BookDep();
    /**
     * Index order matters: idxMapping stores positions in this list, and getCateByIdx reads it by
     * raw position.
     */
    public ArrayList<Fcateg> fcateg=new ArrayList<>();
    public ArrayList<Fcateg> aFcateg=new ArrayList<>();
    public ArrayList<Book> book=new ArrayList<>();
    public ArrayList<BookListen> bookListen=new ArrayList<>();
    public ArrayList<Journal> journal=new ArrayList<>();
    public ArrayList<VideoEle> videoEle=new ArrayList<>();
    public ArrayList<ImageEle> imageEle=new ArrayList<>();
    public ArrayList<KkAlbum> kkAlubm=new ArrayList<>();

    /**
     * Maps a position in the menu built by initMenuOfFcateg to an index in fcateg. It is empty
     * until that method runs.
     */
    private ArrayList<Integer> idxMapping=new ArrayList<>();
    /**
     * Returns the epub books of the category at menu position filteringBook, and writes that
     * category's name into cmm as a second output. Example: fcateg is [A, B, C] and only B and C
     * have epub books, so idxMapping is [1, 2]; position 0 resolves to B. If the position is out
     * of range, or the menu was never built, the result is an empty list. An exception stops the
     * scan and returns whatever was collected up to that point.
     */
    public ArrayList<Book> getBookListById(int filteringBook, epubSel.bkCateName cmm){
        ArrayList<Book> ret=new ArrayList<>();
        try
        {
            // filteringBook has to be valid for both lists, because idxMapping can be shorter than
            // fcateg when some categories have no epub books.
            if( 0 <= filteringBook && filteringBook < fcateg.size() && filteringBook < idxMapping.size() )
            {
                int ii = idxMapping.get(filteringBook).intValue();
                String cod = fcateg.get(ii).code;
                cmm.cateName = fcateg.get(ii).name;
                for( int i = 0; i < book.size(); i++ )
                {
                    Book bb = book.get(i);
                    // This is stricter than the menu filter: both type and path must say epub
                    // (case-insensitive), so a listed category can still produce an empty list.
                    if( cod.equals(bb.categCode)
                            && bb.type.toLowerCase().equals("epub")
                            && bb.path.toLowerCase().endsWith("epub") )
                        ret.add(bb);

                }

            }
        }
        catch( Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reads fcateg by raw index without going through idxMapping, and returns an empty string when
     * the index is out of range or the lookup fails.
     */
    public String getCateByIdx(int dex){
        try {
            if(dex>=0 && dex<fcateg.size())
                return fcateg.get(dex).name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Appends one type "8" menu entry for each category that has at least one book whose path ends
     * in "epub", and rebuilds idxMapping in the same order, so menu position k maps to idxMapping
     * entry k.
     */
    public void initMenuOfFcateg(ArrayList<uiManager.MenuQuestion> menu){
        try {
            int cc=0;
            idxMapping.clear();
            for(int i=0;i<fcateg.size();i++) {
                uiManager.MenuQuestion mq = new uiManager.MenuQuestion();
                mq.type = "8";
                mq.txt="\t"+fcateg.get(i).name;
                // cc counts only the entries added by this call, so oriSN starts at 0 even if menu
                // already held items.
                mq.oriSN = cc;
                mq.playType = 0;
                mq.id = fcateg.get(i).id;
                mq.preId = fcateg.get(i).preId;
                mq.code = fcateg.get(i).code;
                String cc2=fcateg.get(i).code;
                //cat中分类检查
                int dex=0;
                // The first matching book is enough to keep the category; dex works only as a
                // found flag.
                for(int ii=0;ii<book.size();ii++)
                    if(cc2.equals(book.get(ii).categCode) && book.get(ii).path.toLowerCase().endsWith("epub")){
                        dex=-1;
                        break;
                    }
                if(dex<0) {
                    menu.add(mq);
                    idxMapping.add(i);
                    cc++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by parseOutLst before any helper runs; callDownload does nothing while it is null.
     */
    private downCb downloadCallback=null;
    /**
     * The common gate for every media URL found while parsing. A request reaches the callback only
     * if it passes the filters below.
     */
    private void callDownload(String fileTPUrl, String fileSelfUrl, String savePath) {
        // Without a callback nothing is requested. With one, URLs ending in .mp4 or .mp3 are
        // skipped, and so is any save path that already exists on disk, so parsing again does not
        // fetch finished files a second time.
        if(downloadCallback!=null) {
            //不下载的文件类型
            if(fileTPUrl.endsWith(".mp4"))
                return;
            if(fileTPUrl.endsWith(".mp3"))
                return;
            //过滤本地存在的
            if(new File(savePath).exists())
            {
                return;
            }
            // The file name passed on is the last segment of savePath, not of the URL. For
            // example, the save path ".../abc.jpg" gives "abc.jpg".
            String md5File = getFileName(savePath);
            downloadCallback.cb(fileTPUrl,fileSelfUrl,savePath,md5File);
        }
    }

    /**
     * Fills this object from pkRes. If pkRes holds any other message type, nothing changes except
     * the stored callback. A null cb still fills every list but requests no downloads. Any
     * exception is printed, and whatever was parsed before it stays.
     */
    public void parseOutLst(Any pkRes, downCb cb){
        try {
			// This must be assigned before the helpers run, because each of them calls
			// callDownload, which reads this field.
			downloadCallback =cb;
            if(pkRes.is(BookFallRes.Fall.class)){
                BookFallRes.Fall ll=pkRes.unpack(BookFallRes.Fall.class);
                flowing=ll.getFlowing();
                fSpeed=ll.getFSpeed();
                fCount=ll.getFCount();
                fSpace=ll.getFSpace();
                fRadio=ll.getFRadio();
                fAlign=ll.getFAlign();
                isDownload=ll.getIsDownload();
                direction=ll.getDirection();
                theme=ll.getTheme();
                hasStatistics=ll.getHasStatistics();
                hasCategory=ll.getHasCategory();
                customAlbumCount=ll.getCustomAlbumCount();
                customMusicCount=ll.getCustomMusicCount();

                // Overwrites the existing dep object rather than replacing it.
                parseBookDep(dep,ll.getDep());
                // These loops append to lists from earlier parses, so a second call adds items a
                // second time.
                for(int i=0;i<ll.getFcategCount();i++)
                        parseFcateg(fcateg, ll.getFcateg(i));
                for(int i=0;i<ll.getAFcategCount();i++)
                    parseFcateg(aFcateg, ll.getAFcateg(i));
                for(int i=0;i<ll.getBookCount();i++)
                    parseBook(book, ll.getBook(i));
                for(int i=0;i<ll.getBookListenCount();i++)
                    parseBookListen(bookListen, ll.getBookListen(i));
                for(int i=0;i<ll.getJournalCount();i++)
                    parseJournal(journal, ll.getJournal(i));

                //图片和视频
                for(int i=0;i<ll.getImageEleCount();i++)
                {
                    // For an image, the path serves both as the URL to fetch and as the source of
                    // the saved file name under imgResPath.
                    BookFallRes.ImageEle iEle=ll.getImageEle(i);
                    String md5Img = iEle.getPath();
                    imageEle.add(new ImageEle(md5Img));
                    String tpUrl=md5Img;
                    String savePath = PathUtil.imgResPath+getFileName(iEle.getPath());
                    callDownload(tpUrl, "", savePath);
                }
                for(int i=0;i<ll.getVideoEleCount();i++)
                {
                    BookFallRes.VideoEle vEle=ll.getVideoEle(i);
                    // A video gives two requests: its cover goes under imgResPath and its content
                    // under videoResPath. The content request is dropped by callDownload when the
                    // URL ends in .mp4.
                    String md5Img = vEle.getCoverImg();
                    String md5Content = vEle.getPath();
                    videoEle.add(new VideoEle(md5Content, md5Img));
                    String tpUrl = md5Img;
                    String savePath = PathUtil.imgResPath+getFileName(md5Img);
                    callDownload(tpUrl, "", savePath);
                    tpUrl = md5Content;
                    //用URL路径来取文件名
                    savePath=PathUtil.videoResPath+getFileName(tpUrl);
                    callDownload(tpUrl,"",savePath);
                }

                for(int i=0;i<ll.getKkAlubmCount();i++)
                        parseKkAlbum(kkAlubm, ll.getKkAlubm(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies one album and its tracks. Each track's path is requested into cabfMusicResPath, but
     * callDownload skips .mp3 URLs. The album is appended only after all its tracks are processed,
     * so an exception in a track leaves the whole album out.
     */
    private void parseKkAlbum(ArrayList<KkAlbum> kkAlubm,BookFallRes.KkAlbum kkAlbum) {
        try {
            KkAlbum item=new KkAlbum();
            item.id=kkAlbum.getId();
            item.name=kkAlbum.getName();
            item.enName=kkAlbum.getEnName();
            item.releaseDate=kkAlbum.getReleaseDate();
            item.coverImgUrl=kkAlbum.getCoverImgUrl();
            item.localCoverImgUrl=kkAlbum.getLocalCoverImgUrl();
            item.qrcode=kkAlbum.getQrcode();
            for(int i=0;i<kkAlbum.getAudiosCount();i++)
            {
                BookFallRes.KkAlbumAudio audio=kkAlbum.getAudios(i);
                KkAlbumAudio audioItem=new KkAlbumAudio();
                audioItem.id=audio.getId();
                audioItem.title=audio.getTitle();
                audioItem.trackId=audio.getTrackId();
                audioItem.timing=audio.getTiming();
                audioItem.path=audio.getPath();
                item.audios.add(audioItem);
                String tpUrl=audioItem.path;
                String md5Content = audioItem.path;
                String savePath = PathUtil.cabfMusicResPath+getFileName(md5Content);
                callDownload(tpUrl, md5Content, savePath);
            }

            kkAlubm.add(item);
            // The cover is fetched from localCoverImgUrl with coverImgUrl as the second URL. The
            // qrcode is saved into the same cover folder, named after its own URL.
            String tpUrl=item.localCoverImgUrl;
            String md5Content = item.coverImgUrl;
            String savePath = PathUtil.cabfMusicCoverResPath+getFileName(item.localCoverImgUrl);
            callDownload(tpUrl, md5Content, savePath);
            tpUrl=item.qrcode;
            md5Content = item.qrcode;
            savePath = PathUtil.cabfMusicCoverResPath+getFileName(md5Content);
            callDownload(tpUrl, md5Content, savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the journal and then requests three files: the cover, the QR code image and the
     * journal file itself, each into its own folder.
     */
    private void parseJournal(ArrayList<Journal> journal, BookFallRes.Journal jnRes) {
        try {
            Journal item=new Journal();
            item.id=jnRes.getId();
            item.itemId=jnRes.getItemId();
            item.itemName=jnRes.getItemName();
            item.volume=jnRes.getVolume();
            item.description=jnRes.getDescription();
            item.coverImgUrl=jnRes.getCoverImgUrl();
            item.localCoverImgUrl=jnRes.getLocalCoverImgUrl();
            item.path=jnRes.getPath();
            item.qrcodeUrl=jnRes.getQrcodeUrl();
            item.localQrcodeUrl=jnRes.getLocalQrcodeUrl();
            journal.add(item);
            String tpUrl=item.coverImgUrl;
            String md5File= item.localCoverImgUrl;
            // The cover file is named from the journal id plus the cover URL's extension. For
            // example, id "42" and the URL ".../a.png" give "42.png". A URL without a dot yields
            // the id plus "." plus the whole URL.
            String savePath=PathUtil.cabfJournalCoverResPath+getFileName(item.id+getFileSuffix(item.coverImgUrl));
            callDownload(tpUrl, md5File, savePath);
            tpUrl=item.qrcodeUrl;
            md5File= item.localQrcodeUrl;
            savePath=PathUtil.cabfJournalQrcodeImageResPath+getFileName(tpUrl);
            callDownload(tpUrl, md5File, savePath);
            tpUrl=item.path;
            md5File= "";
            savePath=PathUtil.cabfJournalResPath+getFileName(item.path);
            callDownload(tpUrl, md5File, savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the audio book, requests its cover under cabfListenCoverResPath, and then requests
     * every comma-separated part of path under cabfListenResPath.
     */
    private void parseBookListen(ArrayList<BookListen> bookListen, BookFallRes.BookListen bdRes) {
        try {
            BookListen item=new BookListen();
            item.id=bdRes.getId();
            item.name=bdRes.getName();
            item.shId=bdRes.getShId();
            item.author=bdRes.getAuthor();
            item.typeName=bdRes.getTypeName();
            item.categId=bdRes.getCategId();
            item.intro=bdRes.getIntro();
            item.coverImgUrl=bdRes.getCoverImgUrl();
            item.localCoverImgUrl=bdRes.getLocalCoverImgUrl();
            item.path=bdRes.getPath();
            item.wxReadUrl=bdRes.getWxReadUrl();
            item.appReadUrl=bdRes.getAppReadUrl();
            bookListen.add(item);
            String tpUrl=item.coverImgUrl;
            String md5File = item.localCoverImgUrl;
            String savePath = PathUtil.cabfListenCoverResPath+getFileName(item.coverImgUrl);
            callDownload(tpUrl, md5File, savePath);
            // For example, "x/1.m4a,x/2.m4a" gives two requests saved as "1.m4a" and "2.m4a". The
            // else branch runs only when split returns no parts, such as for a path made only of
            // commas.
            String[] aa=item.path.split(",");
            if(aa.length>0){
                for(String m :aa){
                    md5File=m;
                    savePath =PathUtil.cabfListenResPath+getFileName(m);
                    callDownload(md5File, "", savePath);
                }
            }else
            {
                md5File = item.path;
                savePath = PathUtil.cabfListenResPath+getFileName(md5File);
                callDownload(md5File, "", savePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the book, then requests its cover and its content file.
     */
    private void parseBook(ArrayList<Book> book, BookFallRes.Book bkRes) {
        try {
            Book item=new Book();
            item.id=bkRes.getId();
            item.name=bkRes.getName();
            item.shId=bkRes.getShId();
            item.author=bkRes.getAuthor();
            item.publisher=bkRes.getPublisher();
            item.isbn=bkRes.getIsbn();
            item.intro=bkRes.getIntro();
            item.coverImgUrl=bkRes.getCoverImgUrl();
            item.localCoverImgUrl=bkRes.getLocalCoverImgUrl();
            item.type=bkRes.getType();
            item.path=bkRes.getPath();
            item.categCode=bkRes.getCategCode();
            item.wxReadUrl=bkRes.getWxReadUrl();
            item.appReadUrl=bkRes.getAppReadUrl();
            book.add(item);
            // The cover is fetched from coverImgUrl, but the saved file takes its name from
            // localCoverImgUrl.
            String tpUrl=item.coverImgUrl;
            String md5File = item.localCoverImgUrl;
            String savePath = PathUtil.cabfBookCoverResPath+getFileName(item.localCoverImgUrl);
            callDownload(tpUrl, md5File, savePath);
            // The content file is named after the last segment of its own URL and has no second
            // URL.
            tpUrl=item.path;
            md5File = "";
            savePath = PathUtil.cabfBookResPath+getFileName(tpUrl);
            callDownload(tpUrl, md5File, savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseBookDep(BookDep bde, BookFallRes.BookDep dpRes) {
        try {
            bde.id=dpRes.getId();
            bde.name=dpRes.getName();
            bde.atiak=dpRes.getAtiak();
            bde.secureKey=dpRes.getSecureKey();
            bde.qrcodeDomain=dpRes.getQrcodeDomain();
            bde.type=dpRes.getType();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends the category without checking for duplicates; the list passed in decides whether it
     * counts as fcateg or aFcateg.
     */
    private void parseFcateg(ArrayList<Fcateg> fcateg, BookFallRes.Fcateg fcRes) {

        try {
            Fcateg item=new Fcateg();
            item.id=fcRes.getId();
            item.preId=fcRes.getPreId();
            item.name=fcRes.getName();
            item.code=fcRes.getCode();
            item.lev=fcRes.getLev();
            fcateg.add(item);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String getFileName(String oriName ){
        String ret = oriName;
        String[] ns = oriName.split("/");
        ret = ns[ns.length-1];
        return ret;
    }

    /**
     * Returns a dot plus the text after the last "."; for example, "cover.jpg" gives ".jpg".
     */
    private String getFileSuffix(String oriName) {
        String[] ns = oriName.split("\\.");
        return "."+ns[ns.length-1];
    }

}
