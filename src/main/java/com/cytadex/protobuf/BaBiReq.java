package com.cytadex.protobuf;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BaBiReq {
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom (
            new String[] { "\n" + "\r" + "BaBiReq.proto\"\u008e\u0004\n" + "\u0004" + "BaBi\u0012" + "\u000e" + "\n" + "\u0006" + "shopId\u0018" + "\u0001" + " \u0001(\t\u0012" + "\u0011" + "\n" + "\t" + "lineSpace\u0018" + "\u0002" + " \u0001(\u0005\u0012" + "\n" + "\n" + "\u0002" + "bg\u0018" + "\u0003" + " \u0001(\t\u0012" + "\u0011" + "\n" + "\t" + "cateColor\u0018" + "\u0004" + " \u0001(\t\u0012" + "\u0012" + "\n" + "\n" + "goodsColor\u0018" + "\u0005" + " \u0001(\t\u0012" + "\u0012" + "\n" + "\n" + "reloadTime\u0018" + "\u0006" + " \u0001(\u0005\u0012" + "\u0010" + "\n" + "\b" + "cateSize\u0018" + "\u0007" + " \u0001(\u0005\u0012" + "\u0010" + "\n" + "\b" + "goodSize\u0018" + "\b" + " \u0001(\u0005\u0012" + "\u000f" + "\n" + "\u0007" + "rmbSize\u0018" + "\t" + " \u0001(\u0005\u0012" + "\u0011" + "\n" + "\t" + "priceSize\u0018" + "\n" + " \u0001(\u0005\u0012" + "\u0011" + "\n" + "\t" + "cateCount\u0018" + "\u000b" + " \u0001(\u0005\u0012" + "\u001b" + "\n" + "\b" + "category\u0018" + "\f" + " \u0003(\u000b2\t.Category\u0012" + "\u0015" + "\n" + "\r" + "cateLineCount\u0018" + "\r" + " \u0001(\u0005\u0012" + "\f" + "\n" + "\u0004" + "host\u0018" + "\u000e" + " \u0001(\t\u0012" + "\u0010" + "\n" + "\b" + "footerBg\u0018" + "\u000f" + " \u0001(\t\u0012" + "\u0011" + "\n" + "\t" + "cateWidth\u0018" + "\u0010" + " \u0001(\u0005\u0012" + "\u0012" + "\n" + "\n" + "cateMargin\u0018" + "\u0011" + " \u0001(\u0005\u0012" + "\u0013" + "\n" + "\u000b" + "catePadding\u0018" + "\u0012" + " \u0001(\u0005\u0012" + "\u0011" + "\n" + "\t" + "cateSpace\u0018" + "\u0013" + " \u0001(\u0005\u0012" + "\u0013" + "\n" + "\u000b" + "expandWidth\u0018" + "\u0014" + " \u0001(\u0005\u0012" + "\u0013" + "\n" + "\u000b" + "expandSpace\u0018" + "\u0015" + " \u0001(\u0005\u0012" + "\u0011" + "\n" + "\t" + "imageCols\u0018" + "\u0016" + " \u0001(\t\u0012" + "\u0011" + "\n" + "\t" + "catelogId\u0018" + "\u0017" + " \u0001(\t\u0012" + "\u0012" + "\n" + "\n" + "priceColor\u0018" + "\u0018" + " \u0001(\t\u0012" + "\u0010" + "\n" + "\b" + "unitSize\u0018" + "\u0019" + " \u0001(\u0005\u0012" + "\u0011" + "\n" + "\t" + "unitColor\u0018" + "\u001a" + " \u0001(\t\u0012" + "\u0015" + "\n" + "\r" + "dividerLength\u0018" + "\u001b" + " \u0001(\t\"" + "Z" + "\n" + "\b" + "Category\u0012" + "\n" + "\n" + "\u0002" + "id\u0018" + "\u0001" + " \u0001(\t\u0012" + "\u0011" + "\n" + "\t" + "showCount\u0018" + "\u0002" + " \u0001(\u0005\u0012" + "\f" + "\n" + "\u0004" + "sort\u0018" + "\u0003" + " \u0001(\u0005\u0012" + "\u000e" + "\n" + "\u0006" + "expand\u0018" + "\u0004" + " \u0001(\u0005\u0012" + "\u0011" + "\n" + "\t" + "showImage\u0018" + "\u0005" + " \u0001(\u0005B" + "\t" + "B" + "\u0007" + "BaBiReqb" + "\u0006" + "proto3" }, new Descriptors.FileDescriptor[0]);
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_BaBi_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_BaBi_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_Category_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_Category_fieldAccessorTable;

    private BaBiReq() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
    // 获取 proto 文件编译后生成的descriptor
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] ss = new String[]{"ShopId", "LineSpace", "Bg", "CateColor", "GoodsColor", "ReloadTime", "CateSize", "GoodSize", "RmbSize", "PriceSize", "CateCount", "Category", "CateLineCount", "Host", "FooterBg", "CateWidth", "CateMargin", "CatePadding", "CateSpace", "ExpandWidth", "ExpandSpace", "ImageCols", "CatelogId", "PriceColor", "UnitSize", "UnitColor", "DividerLength"};
        internal_static_BaBi_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_BaBi_descriptor, ss);
        internal_static_Category_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        ss = new String[]{"Id", "ShowCount", "Sort", "Expand", "ShowImage"};
        internal_static_Category_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Category_descriptor, ss);
    }

    public static final class BaBi extends GeneratedMessageV3 implements BaBiOrBuilder {
        public static final int SHOPID_FIELD_NUMBER = 1;
        public static final int LINESPACE_FIELD_NUMBER = 2;
        public static final int BG_FIELD_NUMBER = 3;
        public static final int CATECOLOR_FIELD_NUMBER = 4;
        public static final int GOODSCOLOR_FIELD_NUMBER = 5;
        public static final int RELOADTIME_FIELD_NUMBER = 6;
        public static final int CATESIZE_FIELD_NUMBER = 7;
        public static final int GOODSIZE_FIELD_NUMBER = 8;
        public static final int RMBSIZE_FIELD_NUMBER = 9;
        public static final int PRICESIZE_FIELD_NUMBER = 10;
        public static final int CATECOUNT_FIELD_NUMBER = 11;
        public static final int CATEGORY_FIELD_NUMBER = 12;
        public static final int CATELINECOUNT_FIELD_NUMBER = 13;
        public static final int HOST_FIELD_NUMBER = 14;
        public static final int FOOTERBG_FIELD_NUMBER = 15;
        public static final int CATEWIDTH_FIELD_NUMBER = 16;
        public static final int CATEMARGIN_FIELD_NUMBER = 17;
        public static final int CATEPADDING_FIELD_NUMBER = 18;
        public static final int CATESPACE_FIELD_NUMBER = 19;
        public static final int EXPANDWIDTH_FIELD_NUMBER = 20;
        public static final int EXPANDSPACE_FIELD_NUMBER = 21;
        public static final int IMAGECOLS_FIELD_NUMBER = 22;
        public static final int CATELOGID_FIELD_NUMBER = 23;
        public static final int PRICECOLOR_FIELD_NUMBER = 24;
        public static final int UNITSIZE_FIELD_NUMBER = 25;
        public static final int UNITCOLOR_FIELD_NUMBER = 26;
        public static final int DIVIDERLENGTH_FIELD_NUMBER = 27;
        private static final long serialVersionUID = 0L;
        private static final BaBi DEFAULT_INSTANCE = new BaBi();
        private static final Parser<BaBi> PARSER = new AbstractParser<BaBi>() {
            @Override
            public BaBi parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BaBi(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object shopId_;
        private int lineSpace_;
        private volatile Object bg_;
        private volatile Object cateColor_;
        private volatile Object goodsColor_;
        private int reloadTime_;
        private int cateSize_;
        private int goodSize_;
        private int rmbSize_;
        private int priceSize_;
        private int cateCount_;
        private List<Category> category_;
        private int cateLineCount_;
        private volatile Object host_;
        private volatile Object footerBg_;
        private int cateWidth_;
        private int cateMargin_;
        private int catePadding_;
        private int cateSpace_;
        private int expandWidth_;
        private int expandSpace_;
        private volatile Object imageCols_;
        private volatile Object catelogId_;
        private volatile Object priceColor_;
        private int unitSize_;
        private volatile Object unitColor_;
        private volatile Object dividerLength_;

        private BaBi(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BaBi() {
            this.shopId_ = "";
            this.bg_ = "";
            this.cateColor_ = "";
            this.goodsColor_ = "";
            this.category_ = Collections.emptyList();
            this.host_ = "";
            this.footerBg_ = "";
            this.imageCols_ = "";
            this.catelogId_ = "";
            this.priceColor_ = "";
            this.unitColor_ = "";
            this.dividerLength_ = "";
        }


        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new BaBi();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BaBi(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable_bitField0_ = 0;
            try {
                while(!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.shopId_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            this.lineSpace_ = input.readInt32();
                            break;
                        case 26:
                            this.bg_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.cateColor_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.goodsColor_ = input.readStringRequireUtf8();
                            break;
                        case 48:
                            this.reloadTime_ = input.readInt32();
                            break;
                        case 56:
                            this.cateSize_ = input.readInt32();
                            break;
                        case 64:
                            this.goodSize_ = input.readInt32();
                            break;
                        case 72:
                            this.rmbSize_ = input.readInt32();
                            break;
                        case 80:
                            this.priceSize_ = input.readInt32();
                            break;
                        case 88:
                            this.cateCount_ = input.readInt32();
                            break;
                        case 98:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.category_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }

                            this.category_.add((Category) input.readMessage(Category.parser(), extensionRegistry));
                            break;
                        case 104:
                            this.cateLineCount_ = input.readInt32();
                            break;
                        case 114:
                            this.host_ = input.readStringRequireUtf8();
                            break;
                        case 122:
                            this.footerBg_ = input.readStringRequireUtf8();
                            break;
                        case 128:
                            this.cateWidth_ = input.readInt32();
                            break;
                        case 136:
                            this.cateMargin_ = input.readInt32();
                            break;
                        case 144:
                            this.catePadding_ = input.readInt32();
                            break;
                        case 152:
                            this.cateSpace_ = input.readInt32();
                            break;
                        case 160:
                            this.expandWidth_ = input.readInt32();
                            break;
                        case 168:
                            this.expandSpace_ = input.readInt32();
                            break;
                        case 178:
                            this.imageCols_ = input.readStringRequireUtf8();
                            break;
                        case 186:
                            this.catelogId_ = input.readStringRequireUtf8();
                            break;
                        case 194:
                            this.priceColor_ = input.readStringRequireUtf8();
                            break;
                        case 200:
                            this.unitSize_ = input.readInt32();
                            break;
                        case 210:
                            this.unitColor_ = input.readStringRequireUtf8();
                            break;
                        case 218:
                            this.dividerLength_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.category_ = Collections.unmodifiableList(this.category_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return internal_static_BaBi_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_BaBi_fieldAccessorTable.ensureFieldAccessorsInitialized(BaBi.class, BaBiReq.BaBi.Builder.class);
        }

        public String getShopId() {
            Object ref = this.shopId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.shopId_ = s;
                return s;
            }
        }

        public ByteString getShopIdBytes() {
            Object ref = this.shopId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.shopId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getLineSpace() {
            return this.lineSpace_;
        }

        public String getBg() {
            Object ref = this.bg_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.bg_ = s;
                return s;
            }
        }

        public ByteString getBgBytes() {
            Object ref = this.bg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.bg_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getCateColor() {
            Object ref = this.cateColor_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.cateColor_ = s;
                return s;
            }
        }

        public ByteString getCateColorBytes() {
            Object ref = this.cateColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.cateColor_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getGoodsColor() {
            Object ref = this.goodsColor_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.goodsColor_ = s;
                return s;
            }
        }

        public ByteString getGoodsColorBytes() {
            Object ref = this.goodsColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.goodsColor_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getReloadTime() {
            return this.reloadTime_;
        }

        public int getCateSize() {
            return this.cateSize_;
        }

        public int getGoodSize() {
            return this.goodSize_;
        }

        public int getRmbSize() {
            return this.rmbSize_;
        }

        public int getPriceSize() {
            return this.priceSize_;
        }

        public int getCateCount() {
            return this.cateCount_;
        }

        public List<Category> getCategoryList() {
            return this.category_;
        }

        public List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
            return this.category_;
        }

        public int getCategoryCount() {
            return this.category_.size();
        }

        public Category getCategory(int index) {
            return (Category)this.category_.get(index);
        }

        public CategoryOrBuilder getCategoryOrBuilder(int index) {
            return (CategoryOrBuilder)this.category_.get(index);
        }

        public int getCateLineCount() {
            return this.cateLineCount_;
        }

        public String getHost() {
            Object ref = this.host_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.host_ = s;
                return s;
            }
        }

        public ByteString getHostBytes() {
            Object ref = this.host_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.host_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getFooterBg() {
            Object ref = this.footerBg_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.footerBg_ = s;
                return s;
            }
        }

        public ByteString getFooterBgBytes() {
            Object ref = this.footerBg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.footerBg_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getCateWidth() {
            return this.cateWidth_;
        }

        public int getCateMargin() {
            return this.cateMargin_;
        }

        public int getCatePadding() {
            return this.catePadding_;
        }

        public int getCateSpace() {
            return this.cateSpace_;
        }

        public int getExpandWidth() {
            return this.expandWidth_;
        }

        public int getExpandSpace() {
            return this.expandSpace_;
        }

        public String getImageCols() {
            Object ref = this.imageCols_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.imageCols_ = s;
                return s;
            }
        }

        public ByteString getImageColsBytes() {
            Object ref = this.imageCols_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.imageCols_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getCatelogId() {
            Object ref = this.catelogId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.catelogId_ = s;
                return s;
            }
        }

        public ByteString getCatelogIdBytes() {
            Object ref = this.catelogId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.catelogId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getPriceColor() {
            Object ref = this.priceColor_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.priceColor_ = s;
                return s;
            }
        }

        public ByteString getPriceColorBytes() {
            Object ref = this.priceColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.priceColor_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getUnitSize() {
            return this.unitSize_;
        }

        public String getUnitColor() {
            Object ref = this.unitColor_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.unitColor_ = s;
                return s;
            }
        }

        public ByteString getUnitColorBytes() {
            Object ref = this.unitColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.unitColor_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getDividerLength() {
            Object ref = this.dividerLength_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.dividerLength_ = s;
                return s;
            }
        }

        public ByteString getDividerLengthBytes() {
            Object ref = this.dividerLength_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.dividerLength_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getShopIdBytes().isEmpty()) {
                writeString(output, 1, this.shopId_);
            }

            if (this.lineSpace_ != 0) {
                output.writeInt32(2, this.lineSpace_);
            }

            if (!this.getBgBytes().isEmpty()) {
                writeString(output, 3, this.bg_);
            }

            if (!this.getCateColorBytes().isEmpty()) {
                writeString(output, 4, this.cateColor_);
            }

            if (!this.getGoodsColorBytes().isEmpty()) {
                writeString(output, 5, this.goodsColor_);
            }

            if (this.reloadTime_ != 0) {
                output.writeInt32(6, this.reloadTime_);
            }

            if (this.cateSize_ != 0) {
                output.writeInt32(7, this.cateSize_);
            }

            if (this.goodSize_ != 0) {
                output.writeInt32(8, this.goodSize_);
            }

            if (this.rmbSize_ != 0) {
                output.writeInt32(9, this.rmbSize_);
            }

            if (this.priceSize_ != 0) {
                output.writeInt32(10, this.priceSize_);
            }

            if (this.cateCount_ != 0) {
                output.writeInt32(11, this.cateCount_);
            }

            for(int i = 0; i < this.category_.size(); ++i) {
                output.writeMessage(12, this.category_.get(i));
            }

            if (this.cateLineCount_ != 0) {
                output.writeInt32(13, this.cateLineCount_);
            }

            if (!this.getHostBytes().isEmpty()) {
                writeString(output, 14, this.host_);
            }

            if (!this.getFooterBgBytes().isEmpty()) {
                writeString(output, 15, this.footerBg_);
            }

            if (this.cateWidth_ != 0) {
                output.writeInt32(16, this.cateWidth_);
            }

            if (this.cateMargin_ != 0) {
                output.writeInt32(17, this.cateMargin_);
            }

            if (this.catePadding_ != 0) {
                output.writeInt32(18, this.catePadding_);
            }

            if (this.cateSpace_ != 0) {
                output.writeInt32(19, this.cateSpace_);
            }

            if (this.expandWidth_ != 0) {
                output.writeInt32(20, this.expandWidth_);
            }

            if (this.expandSpace_ != 0) {
                output.writeInt32(21, this.expandSpace_);
            }

            if (!this.getImageColsBytes().isEmpty()) {
                writeString(output, 22, this.imageCols_);
            }

            if (!this.getCatelogIdBytes().isEmpty()) {
                writeString(output, 23, this.catelogId_);
            }

            if (!this.getPriceColorBytes().isEmpty()) {
                writeString(output, 24, this.priceColor_);
            }

            if (this.unitSize_ != 0) {
                output.writeInt32(25, this.unitSize_);
            }

            if (!this.getUnitColorBytes().isEmpty()) {
                writeString(output, 26, this.unitColor_);
            }

            if (!this.getDividerLengthBytes().isEmpty()) {
                writeString(output, 27, this.dividerLength_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getShopIdBytes().isEmpty()) {
                    size += computeStringSize(1, this.shopId_);
                }

                if (this.lineSpace_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.lineSpace_);
                }

                if (!this.getBgBytes().isEmpty()) {
                    size += computeStringSize(3, this.bg_);
                }

                if (!this.getCateColorBytes().isEmpty()) {
                    size += computeStringSize(4, this.cateColor_);
                }

                if (!this.getGoodsColorBytes().isEmpty()) {
                    size += computeStringSize(5, this.goodsColor_);
                }

                if (this.reloadTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.reloadTime_);
                }

                if (this.cateSize_ != 0) {
                    size += CodedOutputStream.computeInt32Size(7, this.cateSize_);
                }

                if (this.goodSize_ != 0) {
                    size += CodedOutputStream.computeInt32Size(8, this.goodSize_);
                }

                if (this.rmbSize_ != 0) {
                    size += CodedOutputStream.computeInt32Size(9, this.rmbSize_);
                }

                if (this.priceSize_ != 0) {
                    size += CodedOutputStream.computeInt32Size(10, this.priceSize_);
                }

                if (this.cateCount_ != 0) {
                    size += CodedOutputStream.computeInt32Size(11, this.cateCount_);
                }

                for(int i = 0; i < this.category_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(12, this.category_.get(i));
                }

                if (this.cateLineCount_ != 0) {
                    size += CodedOutputStream.computeInt32Size(13, this.cateLineCount_);
                }

                if (!this.getHostBytes().isEmpty()) {
                    size += computeStringSize(14, this.host_);
                }

                if (!this.getFooterBgBytes().isEmpty()) {
                    size += computeStringSize(15, this.footerBg_);
                }

                if (this.cateWidth_ != 0) {
                    size += CodedOutputStream.computeInt32Size(16, this.cateWidth_);
                }

                if (this.cateMargin_ != 0) {
                    size += CodedOutputStream.computeInt32Size(17, this.cateMargin_);
                }

                if (this.catePadding_ != 0) {
                    size += CodedOutputStream.computeInt32Size(18, this.catePadding_);
                }

                if (this.cateSpace_ != 0) {
                    size += CodedOutputStream.computeInt32Size(19, this.cateSpace_);
                }

                if (this.expandWidth_ != 0) {
                    size += CodedOutputStream.computeInt32Size(20, this.expandWidth_);
                }

                if (this.expandSpace_ != 0) {
                    size += CodedOutputStream.computeInt32Size(21, this.expandSpace_);
                }

                if (!this.getImageColsBytes().isEmpty()) {
                    size += computeStringSize(22, this.imageCols_);
                }

                if (!this.getCatelogIdBytes().isEmpty()) {
                    size += computeStringSize(23, this.catelogId_);
                }

                if (!this.getPriceColorBytes().isEmpty()) {
                    size += computeStringSize(24, this.priceColor_);
                }

                if (this.unitSize_ != 0) {
                    size += CodedOutputStream.computeInt32Size(25, this.unitSize_);
                }

                if (!this.getUnitColorBytes().isEmpty()) {
                    size += computeStringSize(26, this.unitColor_);
                }

                if (!this.getDividerLengthBytes().isEmpty()) {
                    size += computeStringSize(27, this.dividerLength_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof BaBi)) {
                return super.equals(obj);
            } else {
                BaBi other = (BaBi)obj;
                if (!this.getShopId().equals(other.getShopId())) {
                    return false;
                } else if (this.getLineSpace() != other.getLineSpace()) {
                    return false;
                } else if (!this.getBg().equals(other.getBg())) {
                    return false;
                } else if (!this.getCateColor().equals(other.getCateColor())) {
                    return false;
                } else if (!this.getGoodsColor().equals(other.getGoodsColor())) {
                    return false;
                } else if (this.getReloadTime() != other.getReloadTime()) {
                    return false;
                } else if (this.getCateSize() != other.getCateSize()) {
                    return false;
                } else if (this.getGoodSize() != other.getGoodSize()) {
                    return false;
                } else if (this.getRmbSize() != other.getRmbSize()) {
                    return false;
                } else if (this.getPriceSize() != other.getPriceSize()) {
                    return false;
                } else if (this.getCateCount() != other.getCateCount()) {
                    return false;
                } else if (!this.getCategoryList().equals(other.getCategoryList())) {
                    return false;
                } else if (this.getCateLineCount() != other.getCateLineCount()) {
                    return false;
                } else if (!this.getHost().equals(other.getHost())) {
                    return false;
                } else if (!this.getFooterBg().equals(other.getFooterBg())) {
                    return false;
                } else if (this.getCateWidth() != other.getCateWidth()) {
                    return false;
                } else if (this.getCateMargin() != other.getCateMargin()) {
                    return false;
                } else if (this.getCatePadding() != other.getCatePadding()) {
                    return false;
                } else if (this.getCateSpace() != other.getCateSpace()) {
                    return false;
                } else if (this.getExpandWidth() != other.getExpandWidth()) {
                    return false;
                } else if (this.getExpandSpace() != other.getExpandSpace()) {
                    return false;
                } else if (!this.getImageCols().equals(other.getImageCols())) {
                    return false;
                } else if (!this.getCatelogId().equals(other.getCatelogId())) {
                    return false;
                } else if (!this.getPriceColor().equals(other.getPriceColor())) {
                    return false;
                } else if (this.getUnitSize() != other.getUnitSize()) {
                    return false;
                } else if (!this.getUnitColor().equals(other.getUnitColor())) {
                    return false;
                } else if (!this.getDividerLength().equals(other.getDividerLength())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int hash;
            if (this.memoizedHashCode != 0) {
                hash = this.memoizedHashCode;
            } else {
                int hash1 = 779 + getDescriptor().hashCode();
                int result = hash1 * 37 + 1;
                result = result * 53 + this.getShopId().hashCode();
                result = result * 37 + 2;
                result = result * 53 + this.getLineSpace();
                result = result * 37 + 3;
                result = result * 53 + this.getBg().hashCode();
                result = result * 37 + 4;
                result = result * 53 + this.getCateColor().hashCode();
                result = result * 37 + 5;
                result = result * 53 + this.getGoodsColor().hashCode();
                result = result * 37 + 6;
                result = result * 53 + this.getReloadTime();
                result = result * 37 + 7;
                result = result * 53 + this.getCateSize();
                result = result * 37 + 8;
                result = result * 53 + this.getGoodSize();
                result = result * 37 + 9;
                result = result * 53 + this.getRmbSize();
                result = result * 37 + 10;
                result = result * 53 + this.getPriceSize();
                result = result * 37 + 11;
                result = result * 53 + this.getCateCount();
                if (this.getCategoryCount() > 0) {
                    result = result * 37 + 12;
                    result = result * 53 + this.getCategoryList().hashCode();
                }

                result = result * 37 + 13;
                result = result * 53 + this.getCateLineCount();
                result = result * 37 + 14;
                result = result * 53 + this.getHost().hashCode();
                result = result * 37 + 15;
                result = result * 53 + this.getFooterBg().hashCode();
                result = result * 37 + 16;
                result = result * 53 + this.getCateWidth();
                result = result * 37 + 17;
                result = result * 53 + this.getCateMargin();
                result = result * 37 + 18;
                result = result * 53 + this.getCatePadding();
                result = result * 37 + 19;
                result = result * 53 + this.getCateSpace();
                result = result * 37 + 20;
                result = result * 53 + this.getExpandWidth();
                result = result * 37 + 21;
                result = result * 53 + this.getExpandSpace();
                result = result * 37 + 22;
                result = result * 53 + this.getImageCols().hashCode();
                result = result * 37 + 23;
                result = result * 53 + this.getCatelogId().hashCode();
                result = result * 37 + 24;
                result = result * 53 + this.getPriceColor().hashCode();
                result = result * 37 + 25;
                result = result * 53 + this.getUnitSize();
                result = result * 37 + 26;
                result = result * 53 + this.getUnitColor().hashCode();
                result = result * 37 + 27;
                result = result * 53 + this.getDividerLength().hashCode();
                hash1 = result * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                hash = hash1;
            }

            return hash;
        }

        public static BaBi parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BaBi)PARSER.parseFrom(data);
        }

        public static BaBi parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BaBi)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaBi parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BaBi)PARSER.parseFrom(data);
        }

        public static BaBi parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BaBi)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaBi parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BaBi)PARSER.parseFrom(data);
        }

        public static BaBi parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BaBi)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaBi parseFrom(InputStream input) throws IOException {
            return (BaBi)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BaBi parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BaBi)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BaBi parseDelimitedFrom(InputStream input) throws IOException {
            return (BaBi)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BaBi parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BaBi)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BaBi parseFrom(CodedInputStream input) throws IOException {
            return (BaBi)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BaBi parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BaBi)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BaBi prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static BaBi getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BaBi> parser() {
            return PARSER;
        }

        public Parser<BaBi> getParserForType() {
            return PARSER;
        }

        public BaBi getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // 方便构建BaBi的内部类，BaBi和Builder都实现BaBiOrBuilder接口
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements BaBiOrBuilder {
            private int bitField0_;
            private Object shopId_;
            private int lineSpace_;
            private Object bg_;
            private Object cateColor_;
            private Object goodsColor_;
            private int reloadTime_;
            private int cateSize_;
            private int goodSize_;
            private int rmbSize_;
            private int priceSize_;
            private int cateCount_;
            private List<Category> category_;
            private RepeatedFieldBuilderV3<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
            private int cateLineCount_;
            private Object host_;
            private Object footerBg_;
            private int cateWidth_;
            private int cateMargin_;
            private int catePadding_;
            private int cateSpace_;
            private int expandWidth_;
            private int expandSpace_;
            private Object imageCols_;
            private Object catelogId_;
            private Object priceColor_;
            private int unitSize_;
            private Object unitColor_;
            private Object dividerLength_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return internal_static_BaBi_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_BaBi_fieldAccessorTable.ensureFieldAccessorsInitialized(BaBi.class, BaBiReq.BaBi.Builder.class);
            }

            private Builder() {
                this.shopId_ = "";
                this.bg_ = "";
                this.cateColor_ = "";
                this.goodsColor_ = "";
                this.category_ = Collections.emptyList();
                this.host_ = "";
                this.footerBg_ = "";
                this.imageCols_ = "";
                this.catelogId_ = "";
                this.priceColor_ = "";
                this.unitColor_ = "";
                this.dividerLength_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.shopId_ = "";
                this.bg_ = "";
                this.cateColor_ = "";
                this.goodsColor_ = "";
                this.category_ = Collections.emptyList();
                this.host_ = "";
                this.footerBg_ = "";
                this.imageCols_ = "";
                this.catelogId_ = "";
                this.priceColor_ = "";
                this.unitColor_ = "";
                this.dividerLength_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BaBi.alwaysUseFieldBuilders) {
                    this.getCategoryFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.shopId_ = "";
                this.lineSpace_ = 0;
                this.bg_ = "";
                this.cateColor_ = "";
                this.goodsColor_ = "";
                this.reloadTime_ = 0;
                this.cateSize_ = 0;
                this.goodSize_ = 0;
                this.rmbSize_ = 0;
                this.priceSize_ = 0;
                this.cateCount_ = 0;
                if (this.categoryBuilder_ == null) {
                    this.category_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.categoryBuilder_.clear();
                }

                this.cateLineCount_ = 0;
                this.host_ = "";
                this.footerBg_ = "";
                this.cateWidth_ = 0;
                this.cateMargin_ = 0;
                this.catePadding_ = 0;
                this.cateSpace_ = 0;
                this.expandWidth_ = 0;
                this.expandSpace_ = 0;
                this.imageCols_ = "";
                this.catelogId_ = "";
                this.priceColor_ = "";
                this.unitSize_ = 0;
                this.unitColor_ = "";
                this.dividerLength_ = "";
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return internal_static_BaBi_descriptor;
            }

            public BaBi getDefaultInstanceForType() {
                return BaBi.getDefaultInstance();
            }

            public BaBi build() {
                BaBi result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public BaBi buildPartial() {
                BaBi result = new BaBi(this);
                result.shopId_ = this.shopId_;
                result.lineSpace_ = this.lineSpace_;
                result.bg_ = this.bg_;
                result.cateColor_ = this.cateColor_;
                result.goodsColor_ = this.goodsColor_;
                result.reloadTime_ = this.reloadTime_;
                result.cateSize_ = this.cateSize_;
                result.goodSize_ = this.goodSize_;
                result.rmbSize_ = this.rmbSize_;
                result.priceSize_ = this.priceSize_;
                result.cateCount_ = this.cateCount_;
                if (this.categoryBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.category_ = Collections.unmodifiableList(this.category_);
                        this.bitField0_ &= -2;
                    }

                    result.category_ = this.category_;
                } else {
                    result.category_ = this.categoryBuilder_.build();
                }

                result.cateLineCount_ = this.cateLineCount_;
                result.host_ = this.host_;
                result.footerBg_ = this.footerBg_;
                result.cateWidth_ = this.cateWidth_;
                result.cateMargin_ = this.cateMargin_;
                result.catePadding_ = this.catePadding_;
                result.cateSpace_ = this.cateSpace_;
                result.expandWidth_ = this.expandWidth_;
                result.expandSpace_ = this.expandSpace_;
                result.imageCols_ = this.imageCols_;
                result.catelogId_ = this.catelogId_;
                result.priceColor_ = this.priceColor_;
                result.unitSize_ = this.unitSize_;
                result.unitColor_ = this.unitColor_;
                result.dividerLength_ = this.dividerLength_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            // BaBi类型的消息交给 mergeFrom(BaBi)，其他类型交给父类合并
            public Builder mergeFrom(Message other) {
                if (other instanceof BaBi) {
                    return this.mergeFrom((BaBi)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(BaBi other) {
                if (other == BaBi.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getShopId().isEmpty()) {
                        this.shopId_ = other.shopId_;
                        this.onChanged();
                    }

                    if (other.getLineSpace() != 0) {
                        this.setLineSpace(other.getLineSpace());
                    }

                    if (!other.getBg().isEmpty()) {
                        this.bg_ = other.bg_;
                        this.onChanged();
                    }

                    if (!other.getCateColor().isEmpty()) {
                        this.cateColor_ = other.cateColor_;
                        this.onChanged();
                    }

                    if (!other.getGoodsColor().isEmpty()) {
                        this.goodsColor_ = other.goodsColor_;
                        this.onChanged();
                    }

                    if (other.getReloadTime() != 0) {
                        this.setReloadTime(other.getReloadTime());
                    }

                    if (other.getCateSize() != 0) {
                        this.setCateSize(other.getCateSize());
                    }

                    if (other.getGoodSize() != 0) {
                        this.setGoodSize(other.getGoodSize());
                    }

                    if (other.getRmbSize() != 0) {
                        this.setRmbSize(other.getRmbSize());
                    }

                    if (other.getPriceSize() != 0) {
                        this.setPriceSize(other.getPriceSize());
                    }

                    if (other.getCateCount() != 0) {
                        this.setCateCount(other.getCateCount());
                    }

                    if (this.categoryBuilder_ == null) {
                        if (!other.category_.isEmpty()) {
                            if (this.category_.isEmpty()) {
                                this.category_ = other.category_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureCategoryIsMutable();
                                this.category_.addAll(other.category_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.category_.isEmpty()) {
                        if (this.categoryBuilder_.isEmpty()) {
                            this.categoryBuilder_.dispose();
                            this.categoryBuilder_ = null;
                            this.category_ = other.category_;
                            this.bitField0_ &= -2;
                            this.categoryBuilder_ = BaBi.alwaysUseFieldBuilders ? this.getCategoryFieldBuilder() : null;
                        } else {
                            this.categoryBuilder_.addAllMessages(other.category_);
                        }
                    }

                    if (other.getCateLineCount() != 0) {
                        this.setCateLineCount(other.getCateLineCount());
                    }

                    if (!other.getHost().isEmpty()) {
                        this.host_ = other.host_;
                        this.onChanged();
                    }

                    if (!other.getFooterBg().isEmpty()) {
                        this.footerBg_ = other.footerBg_;
                        this.onChanged();
                    }

                    if (other.getCateWidth() != 0) {
                        this.setCateWidth(other.getCateWidth());
                    }

                    if (other.getCateMargin() != 0) {
                        this.setCateMargin(other.getCateMargin());
                    }

                    if (other.getCatePadding() != 0) {
                        this.setCatePadding(other.getCatePadding());
                    }

                    if (other.getCateSpace() != 0) {
                        this.setCateSpace(other.getCateSpace());
                    }

                    if (other.getExpandWidth() != 0) {
                        this.setExpandWidth(other.getExpandWidth());
                    }

                    if (other.getExpandSpace() != 0) {
                        this.setExpandSpace(other.getExpandSpace());
                    }

                    if (!other.getImageCols().isEmpty()) {
                        this.imageCols_ = other.imageCols_;
                        this.onChanged();
                    }

                    if (!other.getCatelogId().isEmpty()) {
                        this.catelogId_ = other.catelogId_;
                        this.onChanged();
                    }

                    if (!other.getPriceColor().isEmpty()) {
                        this.priceColor_ = other.priceColor_;
                        this.onChanged();
                    }

                    if (other.getUnitSize() != 0) {
                        this.setUnitSize(other.getUnitSize());
                    }

                    if (!other.getUnitColor().isEmpty()) {
                        this.unitColor_ = other.unitColor_;
                        this.onChanged();
                    }

                    if (!other.getDividerLength().isEmpty()) {
                        this.dividerLength_ = other.dividerLength_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            // 从输入流解析后合并，解析失败时也会合并已读取的部分
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BaBi parsedMessage = null;

                try {
                    parsedMessage = (BaBi)BaBi.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BaBi)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getShopId() {
                Object ref = this.shopId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.shopId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getShopIdBytes() {
                Object ref = this.shopId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.shopId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setShopId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.shopId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearShopId() {
                this.shopId_ = BaBi.getDefaultInstance().getShopId();
                this.onChanged();
                return this;
            }

            public Builder setShopIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.shopId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getLineSpace() {
                return this.lineSpace_;
            }

            public Builder setLineSpace(int value) {
                this.lineSpace_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLineSpace() {
                this.lineSpace_ = 0;
                this.onChanged();
                return this;
            }

            public String getBg() {
                Object ref = this.bg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.bg_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getBgBytes() {
                Object ref = this.bg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.bg_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setBg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearBg() {
                this.bg_ = BaBi.getDefaultInstance().getBg();
                this.onChanged();
                return this;
            }

            public Builder setBgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.bg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getCateColor() {
                Object ref = this.cateColor_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.cateColor_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCateColorBytes() {
                Object ref = this.cateColor_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.cateColor_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setCateColor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.cateColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCateColor() {
                this.cateColor_ = BaBi.getDefaultInstance().getCateColor();
                this.onChanged();
                return this;
            }

            public Builder setCateColorBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.cateColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getGoodsColor() {
                Object ref = this.goodsColor_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.goodsColor_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getGoodsColorBytes() {
                Object ref = this.goodsColor_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.goodsColor_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setGoodsColor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.goodsColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearGoodsColor() {
                this.goodsColor_ = BaBi.getDefaultInstance().getGoodsColor();
                this.onChanged();
                return this;
            }

            public Builder setGoodsColorBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.goodsColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getReloadTime() {
                return this.reloadTime_;
            }

            public Builder setReloadTime(int value) {
                this.reloadTime_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearReloadTime() {
                this.reloadTime_ = 0;
                this.onChanged();
                return this;
            }

            public int getCateSize() {
                return this.cateSize_;
            }

            public Builder setCateSize(int value) {
                this.cateSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCateSize() {
                this.cateSize_ = 0;
                this.onChanged();
                return this;
            }

            public int getGoodSize() {
                return this.goodSize_;
            }

            public Builder setGoodSize(int value) {
                this.goodSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearGoodSize() {
                this.goodSize_ = 0;
                this.onChanged();
                return this;
            }

            public int getRmbSize() {
                return this.rmbSize_;
            }

            public Builder setRmbSize(int value) {
                this.rmbSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearRmbSize() {
                this.rmbSize_ = 0;
                this.onChanged();
                return this;
            }

            public int getPriceSize() {
                return this.priceSize_;
            }

            public Builder setPriceSize(int value) {
                this.priceSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPriceSize() {
                this.priceSize_ = 0;
                this.onChanged();
                return this;
            }

            public int getCateCount() {
                return this.cateCount_;
            }

            public Builder setCateCount(int value) {
                this.cateCount_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCateCount() {
                this.cateCount_ = 0;
                this.onChanged();
                return this;
            }

            private void ensureCategoryIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.category_ = new ArrayList(this.category_);
                    this.bitField0_ |= 1;
                }

            }

            public List<Category> getCategoryList() {
                return this.categoryBuilder_ == null ? Collections.unmodifiableList(this.category_) : this.categoryBuilder_.getMessageList();
            }

            public int getCategoryCount() {
                return this.categoryBuilder_ == null ? this.category_.size() : this.categoryBuilder_.getCount();
            }

            public Category getCategory(int index) {
                return this.categoryBuilder_ == null ? (Category)this.category_.get(index) : (Category)this.categoryBuilder_.getMessage(index);
            }

            public Builder setCategory(int index, Category value) {
                if (this.categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureCategoryIsMutable();
                    this.category_.set(index, value);
                    this.onChanged();
                } else {
                    this.categoryBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setCategory(int index, Category.Builder builderForValue) {
                if (this.categoryBuilder_ == null) {
                    this.ensureCategoryIsMutable();
                    this.category_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.categoryBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addCategory(Category value) {
                if (this.categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureCategoryIsMutable();
                    this.category_.add(value);
                    this.onChanged();
                } else {
                    this.categoryBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addCategory(int index, Category value) {
                if (this.categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureCategoryIsMutable();
                    this.category_.add(index, value);
                    this.onChanged();
                } else {
                    this.categoryBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addCategory(Category.Builder builderForValue) {
                if (this.categoryBuilder_ == null) {
                    this.ensureCategoryIsMutable();
                    this.category_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.categoryBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addCategory(int index, Category.Builder builderForValue) {
                if (this.categoryBuilder_ == null) {
                    this.ensureCategoryIsMutable();
                    this.category_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.categoryBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllCategory(Iterable<? extends Category> values) {
                if (this.categoryBuilder_ == null) {
                    this.ensureCategoryIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.category_);
                    this.onChanged();
                } else {
                    this.categoryBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearCategory() {
                if (this.categoryBuilder_ == null) {
                    this.category_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.categoryBuilder_.clear();
                }

                return this;
            }

            public Builder removeCategory(int index) {
                if (this.categoryBuilder_ == null) {
                    this.ensureCategoryIsMutable();
                    this.category_.remove(index);
                    this.onChanged();
                } else {
                    this.categoryBuilder_.remove(index);
                }

                return this;
            }

            public Category.Builder getCategoryBuilder(int index) {
                return (Category.Builder)this.getCategoryFieldBuilder().getBuilder(index);
            }

            public CategoryOrBuilder getCategoryOrBuilder(int index) {
                return this.categoryBuilder_ == null ? (CategoryOrBuilder)this.category_.get(index) : (CategoryOrBuilder)this.categoryBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
                return this.categoryBuilder_ != null ? this.categoryBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.category_);
            }

            public Category.Builder addCategoryBuilder() {
                return (Category.Builder)this.getCategoryFieldBuilder().addBuilder(Category.getDefaultInstance());
            }

            public Category.Builder addCategoryBuilder(int index) {
                return (Category.Builder)this.getCategoryFieldBuilder().addBuilder(index, Category.getDefaultInstance());
            }

            public List<Category.Builder> getCategoryBuilderList() {
                return this.getCategoryFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Category, Category.Builder, CategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    this.categoryBuilder_ = new RepeatedFieldBuilderV3(this.category_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.category_ = null;
                }

                return this.categoryBuilder_;
            }

            public int getCateLineCount() {
                return this.cateLineCount_;
            }

            public Builder setCateLineCount(int value) {
                this.cateLineCount_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCateLineCount() {
                this.cateLineCount_ = 0;
                this.onChanged();
                return this;
            }

            public String getHost() {
                Object ref = this.host_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.host_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getHostBytes() {
                Object ref = this.host_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.host_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setHost(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.host_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearHost() {
                this.host_ = BaBi.getDefaultInstance().getHost();
                this.onChanged();
                return this;
            }

            public Builder setHostBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.host_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getFooterBg() {
                Object ref = this.footerBg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.footerBg_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getFooterBgBytes() {
                Object ref = this.footerBg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.footerBg_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setFooterBg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.footerBg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearFooterBg() {
                this.footerBg_ = BaBi.getDefaultInstance().getFooterBg();
                this.onChanged();
                return this;
            }

            public Builder setFooterBgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.footerBg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getCateWidth() {
                return this.cateWidth_;
            }

            public Builder setCateWidth(int value) {
                this.cateWidth_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCateWidth() {
                this.cateWidth_ = 0;
                this.onChanged();
                return this;
            }

            public int getCateMargin() {
                return this.cateMargin_;
            }

            public Builder setCateMargin(int value) {
                this.cateMargin_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCateMargin() {
                this.cateMargin_ = 0;
                this.onChanged();
                return this;
            }

            public int getCatePadding() {
                return this.catePadding_;
            }

            public Builder setCatePadding(int value) {
                this.catePadding_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCatePadding() {
                this.catePadding_ = 0;
                this.onChanged();
                return this;
            }

            public int getCateSpace() {
                return this.cateSpace_;
            }

            public Builder setCateSpace(int value) {
                this.cateSpace_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCateSpace() {
                this.cateSpace_ = 0;
                this.onChanged();
                return this;
            }

            public int getExpandWidth() {
                return this.expandWidth_;
            }

            public Builder setExpandWidth(int value) {
                this.expandWidth_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearExpandWidth() {
                this.expandWidth_ = 0;
                this.onChanged();
                return this;
            }

            public int getExpandSpace() {
                return this.expandSpace_;
            }

            public Builder setExpandSpace(int value) {
                this.expandSpace_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearExpandSpace() {
                this.expandSpace_ = 0;
                this.onChanged();
                return this;
            }

            public String getImageCols() {
                Object ref = this.imageCols_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.imageCols_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getImageColsBytes() {
                Object ref = this.imageCols_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.imageCols_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setImageCols(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.imageCols_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearImageCols() {
                this.imageCols_ = BaBi.getDefaultInstance().getImageCols();
                this.onChanged();
                return this;
            }

            public Builder setImageColsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.imageCols_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getCatelogId() {
                Object ref = this.catelogId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.catelogId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCatelogIdBytes() {
                Object ref = this.catelogId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.catelogId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setCatelogId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.catelogId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCatelogId() {
                this.catelogId_ = BaBi.getDefaultInstance().getCatelogId();
                this.onChanged();
                return this;
            }

            public Builder setCatelogIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.catelogId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPriceColor() {
                Object ref = this.priceColor_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.priceColor_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getPriceColorBytes() {
                Object ref = this.priceColor_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.priceColor_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setPriceColor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.priceColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPriceColor() {
                this.priceColor_ = BaBi.getDefaultInstance().getPriceColor();
                this.onChanged();
                return this;
            }

            public Builder setPriceColorBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.priceColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getUnitSize() {
                return this.unitSize_;
            }

            public Builder setUnitSize(int value) {
                this.unitSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearUnitSize() {
                this.unitSize_ = 0;
                this.onChanged();
                return this;
            }

            public String getUnitColor() {
                Object ref = this.unitColor_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.unitColor_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getUnitColorBytes() {
                Object ref = this.unitColor_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.unitColor_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setUnitColor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.unitColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearUnitColor() {
                this.unitColor_ = BaBi.getDefaultInstance().getUnitColor();
                this.onChanged();
                return this;
            }

            public Builder setUnitColorBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.unitColor_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getDividerLength() {
                Object ref = this.dividerLength_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.dividerLength_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getDividerLengthBytes() {
                Object ref = this.dividerLength_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.dividerLength_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setDividerLength(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.dividerLength_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDividerLength() {
                this.dividerLength_ = BaBi.getDefaultInstance().getDividerLength();
                this.onChanged();
                return this;
            }

            public Builder setDividerLengthBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BaBi.checkByteStringIsUtf8(value);
                    this.dividerLength_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface BaBiOrBuilder extends MessageOrBuilder {
        String getShopId();

        ByteString getShopIdBytes();

        int getLineSpace();

        String getBg();

        ByteString getBgBytes();

        String getCateColor();

        ByteString getCateColorBytes();

        String getGoodsColor();

        ByteString getGoodsColorBytes();

        int getReloadTime();

        int getCateSize();

        int getGoodSize();

        int getRmbSize();

        int getPriceSize();

        int getCateCount();

        List<Category> getCategoryList();

        Category getCategory(int index);

        int getCategoryCount();

        List<? extends CategoryOrBuilder> getCategoryOrBuilderList();

        CategoryOrBuilder getCategoryOrBuilder(int index);

        int getCateLineCount();

        String getHost();

        ByteString getHostBytes();

        String getFooterBg();

        ByteString getFooterBgBytes();

        int getCateWidth();

        int getCateMargin();

        int getCatePadding();

        int getCateSpace();

        int getExpandWidth();

        int getExpandSpace();

        String getImageCols();

        ByteString getImageColsBytes();

        String getCatelogId();

        ByteString getCatelogIdBytes();

        String getPriceColor();

        ByteString getPriceColorBytes();

        int getUnitSize();

        String getUnitColor();

        ByteString getUnitColorBytes();

        String getDividerLength();

        ByteString getDividerLengthBytes();
    }

    public static final class Category extends GeneratedMessageV3 implements CategoryOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int SHOWCOUNT_FIELD_NUMBER = 2;
        public static final int SORT_FIELD_NUMBER = 3;
        public static final int EXPAND_FIELD_NUMBER = 4;
        public static final int SHOWIMAGE_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final Category DEFAULT_INSTANCE = new Category();
        private static final Parser<Category> PARSER = new AbstractParser<Category>() {
            public Category parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Category(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object id_;
        private int showCount_;
        private int sort_;
        private int expand_;
        private int showImage_;

        private Category(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Category() {
            this.id_ = "";
        }


        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Category();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Category(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while(!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.id_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            this.showCount_ = input.readInt32();
                            break;
                        case 24:
                            this.sort_ = input.readInt32();
                            break;
                        case 32:
                            this.expand_ = input.readInt32();
                            break;
                        case 40:
                            this.showImage_ = input.readInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return internal_static_Category_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_Category_fieldAccessorTable.ensureFieldAccessorsInitialized(Category.class, BaBiReq.Category.Builder.class);
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.id_ = s;
                return s;
            }
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.id_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public int getShowCount() {
            return this.showCount_;
        }

        public int getSort() {
            return this.sort_;
        }

        public int getExpand() {
            return this.expand_;
        }

        public int getShowImage() {
            return this.showImage_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getIdBytes().isEmpty()) {
                writeString(output, 1, this.id_);
            }

            if (this.showCount_ != 0) {
                output.writeInt32(2, this.showCount_);
            }

            if (this.sort_ != 0) {
                output.writeInt32(3, this.sort_);
            }

            if (this.expand_ != 0) {
                output.writeInt32(4, this.expand_);
            }

            if (this.showImage_ != 0) {
                output.writeInt32(5, this.showImage_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getIdBytes().isEmpty()) {
                    size += computeStringSize(1, this.id_);
                }

                if (this.showCount_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.showCount_);
                }

                if (this.sort_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.sort_);
                }

                if (this.expand_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.expand_);
                }

                if (this.showImage_ != 0) {
                    size += CodedOutputStream.computeInt32Size(5, this.showImage_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Category)) {
                return super.equals(obj);
            } else {
                Category other = (Category)obj;
                if (!this.getId().equals(other.getId())) {
                    return false;
                } else if (this.getShowCount() != other.getShowCount()) {
                    return false;
                } else if (this.getSort() != other.getSort()) {
                    return false;
                } else if (this.getExpand() != other.getExpand()) {
                    return false;
                } else if (this.getShowImage() != other.getShowImage()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int hash;
            if (this.memoizedHashCode != 0) {
                hash = this.memoizedHashCode;
            } else {
                int hash1 = 779 + getDescriptor().hashCode();
                int result = hash1 * 37 + 1;
                result = result * 53 + this.getId().hashCode();
                result = result * 37 + 2;
                result = result * 53 + this.getShowCount();
                result = result * 37 + 3;
                result = result * 53 + this.getSort();
                result = result * 37 + 4;
                result = result * 53 + this.getExpand();
                result = result * 37 + 5;
                result = result * 53 + this.getShowImage();
                hash1 = result * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                hash = hash1;
            }

            return hash;
        }

        public static Category parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Category)PARSER.parseFrom(data);
        }

        public static Category parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Category)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Category parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Category)PARSER.parseFrom(data);
        }

        public static Category parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Category)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Category parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Category)PARSER.parseFrom(data);
        }

        public static Category parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Category)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Category parseFrom(InputStream input) throws IOException {
            return (Category)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Category parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Category)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Category parseDelimitedFrom(InputStream input) throws IOException {
            return (Category)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Category parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Category)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Category parseFrom(CodedInputStream input) throws IOException {
            return (Category)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Category parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Category)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Category prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Category getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Category> parser() {
            return PARSER;
        }

        public Parser<Category> getParserForType() {
            return PARSER;
        }

        public Category getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements CategoryOrBuilder {
            private Object id_;
            private int showCount_;
            private int sort_;
            private int expand_;
            private int showImage_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return internal_static_Category_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_Category_fieldAccessorTable.ensureFieldAccessorsInitialized(Category.class, BaBiReq.Category.Builder.class);
            }

            private Builder() {
                this.id_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.id_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Category.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.id_ = "";
                this.showCount_ = 0;
                this.sort_ = 0;
                this.expand_ = 0;
                this.showImage_ = 0;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return internal_static_Category_descriptor;
            }

            public Category getDefaultInstanceForType() {
                return Category.getDefaultInstance();
            }

            public Category build() {
                Category result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Category buildPartial() {
                Category result = new Category(this);
                result.id_ = this.id_;
                result.showCount_ = this.showCount_;
                result.sort_ = this.sort_;
                result.expand_ = this.expand_;
                result.showImage_ = this.showImage_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Category) {
                    return this.mergeFrom((Category)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Category other) {
                if (other == Category.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getId().isEmpty()) {
                        this.id_ = other.id_;
                        this.onChanged();
                    }

                    if (other.getShowCount() != 0) {
                        this.setShowCount(other.getShowCount());
                    }

                    if (other.getSort() != 0) {
                        this.setSort(other.getSort());
                    }

                    if (other.getExpand() != 0) {
                        this.setExpand(other.getExpand());
                    }

                    if (other.getShowImage() != 0) {
                        this.setShowImage(other.getShowImage());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Category parsedMessage = null;

                try {
                    parsedMessage = (Category)Category.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Category)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getId() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.id_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.id_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.id_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearId() {
                this.id_ = Category.getDefaultInstance().getId();
                this.onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    Category.checkByteStringIsUtf8(value);
                    this.id_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getShowCount() {
                return this.showCount_;
            }

            public Builder setShowCount(int value) {
                this.showCount_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearShowCount() {
                this.showCount_ = 0;
                this.onChanged();
                return this;
            }

            public int getSort() {
                return this.sort_;
            }

            public Builder setSort(int value) {
                this.sort_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSort() {
                this.sort_ = 0;
                this.onChanged();
                return this;
            }

            public int getExpand() {
                return this.expand_;
            }

            public Builder setExpand(int value) {
                this.expand_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearExpand() {
                this.expand_ = 0;
                this.onChanged();
                return this;
            }

            public int getShowImage() {
                return this.showImage_;
            }

            public Builder setShowImage(int value) {
                this.showImage_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearShowImage() {
                this.showImage_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface CategoryOrBuilder extends MessageOrBuilder {
        String getId();

        ByteString getIdBytes();

        int getShowCount();

        int getSort();

        int getExpand();

        int getShowImage();
    }
}
