package com.cytadex.bookfalltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.model.CustomBookFall;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.util.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The book-fall's books as its area and completeness check convert them: a book without a
 * Zhangyue read link still converts, and a read link keeps every parameter in the signed link,
 * an empty one too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class BookfallHelperTest {

    @Test
    public void booksConvertWithOrWithoutAReadLinkAndTheLinkKeepsItsLastParameter() {
        List<CustomBookFall> books = BookfallHelper.booksToCustomBookFalls(Arrays.asList(
                BookFallRes.Book.newBuilder().setName("b1").setPath("http://127.0.0.1/b1.epub").build(),
                BookFallRes.Book.newBuilder().setName("b2").setPath("http://127.0.0.1/b2.epub")
                        .setWxReadUrl("https://s.zhangyue.com/read?bid=11&appId=a1&rentId=r1&userId=u1").build()));
        assertEquals(PathUtil.cabfBookResPath + "b1.epub", books.get(0).getBookUrl().getLocalFilePath());
        assertEquals(2, books.size());

        String read = BookfallHelper.handleZhangyueLink("https://s.zhangyue.com/read?bid=11&appId=a1&rentId=r1&userId=u1", 1);
        assertTrue(read, read.startsWith("https://s.zhangyue.com/read?bid=11&cid=1&appId=a1&rentId=r1&timestamp="));
        assertTrue(read, read.contains("&userId=u1&sign="));
    }

    @Test
    public void aReadLinkWithAnEmptyValueStillConverts() {
        List<CustomBookFall> books = BookfallHelper.booksToCustomBookFalls(Arrays.asList(
                BookFallRes.Book.newBuilder().setName("b3").setPath("http://127.0.0.1/b3.epub")
                        .setWxReadUrl("https://s.zhangyue.com/read?bid=12&appId=&rentId=r1&userId=u1").build()));
        assertEquals(1, books.size());
        assertTrue(BookfallHelper.handleZhangyueLink(books.get(0).getWxReadUrl(), 1).contains("&appId=&rentId=r1&"));
    }
}
