/*
 * Builds a category tree and a set of book columns from the book-fall message passed to the
 * constructor. When start runs, CategoryData sorts the message's categories by level and toTree
 * links each level to its parent level. The root of that tree is stored in the outer
 * rootCategoryNode field, so searchChild works only after toTree has run. The books are then
 * turned into CustomBookFall objects by bookToCustomBookFall and dealt round-robin into fCount
 * columns.
 */
package com.cytadex.widget;

import com.cytadex.model.CustomBookFall;
import com.cytadex.protobuf.BookFallRes;

import java.util.ArrayList;
import java.util.List;

public class PlayBookFallCustom1 implements AreaWidget{
    /**
     * Set by the constructor and read only by start.
     */
    private BookFallRes.Fall fall;
    /**
     * Written by CategoryData.toTree as a root node with no fcateg of its own; its children are
     * the level-1 nodes.
     */
    private CategoryNode rootCategoryNode;

    public PlayBookFallCustom1(BookFallRes.Fall fall) {
        this.fall = fall;
    }

    @Override
    public void start() {
        List<BookFallRes.Fcateg> fcategList = fall.getFcategList();
        CategoryData categoryData = new CategoryData();
        categoryData.parseCategory(fcategList);
        // Must follow parseCategory, because toTree walks the per-level lists that parseCategory
        // adds to data.
        categoryData.toTree();

        // 测试树查找
        CategoryNode search = categoryData.searchChild("12");

        List<BookFallRes.Book> bookList = fall.getBookList();
        // The column count arrives as a string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int fCount = Integer.parseInt(fall.getFCount());

        for (BookFallRes.Book book : bookList) {

        }

        // Holds one list per column, and each slot is filled in the loop below so the later add
        // never lands on null.
        List<CustomBookFall>[] show = new List[fCount];
        for (int i = 0; i < fCount; i++) {
            show[i] = new ArrayList<>();
        }

        int c = 0;
        // Deals books in turn: with fCount 3 and 7 books, column 0 gets books 0, 3 and 6, column 1
        // gets 1 and 4, and column 2 gets 2 and 5.
        for (int i = 0; i < bookList.size(); i++) {
            c = i % fCount;
            BookFallRes.Book book = bookList.get(i);
            show[c].add(bookToCustomBookFall(book));

        }


    }

    /**
     * Copies thirteen fields one by one from the protobuf book into a new CustomBookFall, reading
     * no other state.
     */
    public static CustomBookFall bookToCustomBookFall(BookFallRes.Book book) {
        CustomBookFall customBook = new CustomBookFall();

        customBook.setId(book.getId());
        customBook.setName(book.getName());
        customBook.setShId(book.getShId());
        customBook.setAuthor(book.getAuthor());
        customBook.setPublisher(book.getPublisher());
        customBook.setIsbn(book.getIsbn());
        customBook.setIntro(book.getIntro());
        customBook.setCoverImgUrl(book.getCoverImgUrl());
        customBook.setLocalCoverImgUrl(book.getLocalCoverImgUrl());
        customBook.setType(book.getType());
        customBook.setPath(book.getPath());
        customBook.setCategCode(book.getCategCode());
        customBook.setWxReadUrl(book.getWxReadUrl());

        return customBook;
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    class CategoryData {
        /**
         * After parseCategory, indexes 0, 1 and 2 hold the level 1, 2 and 3 nodes; toTree depends
         * on this order.
         */
        public List<List<CategoryNode>> data = new ArrayList<>();


        private void parseCategory(List<BookFallRes.Fcateg> newList) {
            List<CategoryNode> oneNodeList = new ArrayList<>();
            List<CategoryNode> twoNodeList = new ArrayList<>();
            List<CategoryNode> threeNodeList = new ArrayList<>();

            for (BookFallRes.Fcateg fcateg : newList) {
                // Levels are compared as strings, so any entry whose level is not "1", "2" or "3"
                // is skipped and never reaches the tree.
                switch (fcateg.getLev()) {
                    case "1": {
                        oneNodeList.add(new CategoryNode(fcateg));
                        break;
                    }
                    case "2": {
                        twoNodeList.add(new CategoryNode(fcateg));
                        break;
                    }
                    case "3": {
                        threeNodeList.add(new CategoryNode(fcateg));
                        break;
                    }
                }
            }
            data.add(oneNodeList);
            data.add(twoNodeList);
            data.add(threeNodeList);
        }

        public void toTree() {
            // The root's child list is the same list object as data.get(0), not a copy.
            rootCategoryNode = new CategoryNode();
            if (data.size() > 0) {
                for (int index = 0; index < data.size(); index++) {
                    if (index == 0) {
                        rootCategoryNode.categoryNodeList = data.get(0);
                    } else {
                        // Attaches each level to the level above it, so level-3 nodes hang under
                        // level-2 nodes. A node whose preId matches no id one level up stays out
                        // of the tree.
                        match(data.get(index - 1), data.get(index));
                    }
                }
            }
        }

        public void match(List<CategoryNode> oneNodeList, List<CategoryNode> twoNodeList) {

            for (CategoryNode oneNode : oneNodeList) {
                for (CategoryNode twoNode : twoNodeList) {
                    // A child is added to every parent whose id equals its preId, so parents that
                    // share an id each get the child.
                    if (oneNode.fcateg.getId().equals(twoNode.fcateg.getPreId())) {
                        oneNode.categoryNodeList.add(twoNode);
                    }
                }
            }

        }

        public CategoryNode searchChild(String targetId) {
            return searchChildRecursive(rootCategoryNode.categoryNodeList, targetId);
        }

        /**
         * Searches depth-first, checking each node before its subtree. The first match in list
         * order is returned, and null is returned when no node matches.
         */
        private CategoryNode searchChildRecursive(List<CategoryNode> nodes, String targetId) {
            for (CategoryNode node : nodes) {

                if (node.fcateg.getId().equals(targetId)) {
                    return node; // 找到了
                }
                if (node.categoryNodeList.size() > 0) {
                    CategoryNode categoryNode = searchChildRecursive(node.categoryNodeList, targetId); // 递归遍历子树
                    if (categoryNode != null) {
                        return categoryNode; // 在子树中找到了
                    }
                }
            }
            return null; // 在整个树中都没有找到
        }

    }

    class CategoryNode {
        public List<CategoryNode> categoryNodeList = new ArrayList<>();
        /**
         * Null only on the root, whose fcateg is never read because the search starts from the
         * root's children.
         */
        public BookFallRes.Fcateg fcateg;

        public CategoryNode() {
        }

        public CategoryNode(BookFallRes.Fcateg fcateg) {
            this.fcateg = fcateg;
        }
    }

}
