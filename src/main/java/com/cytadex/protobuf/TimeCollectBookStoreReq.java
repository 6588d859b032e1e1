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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimeCollectBookStoreReq {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_TimeCollectBookStore_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_TimeCollectBookStore_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_TimeCollectBookStoreGroupInfo_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_TimeCollectBookStoreGroupInfo_fieldAccessorTable;

   static {
      // serialized TimeCollectBookStore.proto
      String[] descriptorData = new String[]{"\n\u001aTimeCollectBookStore.proto\"o\n\u0014TimeCollectBookStore\u0012\u0010\n\bsubtitle\u0018\u0001 \u0001(\t\u0012E\n\u001dtimeCollectBookStoreGroupInfo\u0018\u0002 \u0003(\u000b2\u001e.TimeCollectBookStoreGroupInfo\"L\n\u001dTimeCollectBookStoreGroupInfo\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003tts\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007options\u0018\u0003 \u0003(\tB\u0019B\u0017TimeCollectBookStoreReqb\u0006proto3"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      internal_static_TimeCollectBookStore_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_TimeCollectBookStore_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TimeCollectBookStore_descriptor, new String[]{"Subtitle", "TimeCollectBookStoreGroupInfo"});
      internal_static_TimeCollectBookStoreGroupInfo_descriptor = getDescriptor().getMessageTypes().get(1);
      internal_static_TimeCollectBookStoreGroupInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TimeCollectBookStoreGroupInfo_descriptor, new String[]{"Title", "Tts", "Options"});
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   private TimeCollectBookStoreReq() {
   }

   public interface TimeCollectBookStoreGroupInfoOrBuilder extends MessageOrBuilder {
      String getTitle();

      ByteString getTitleBytes();

      String getTts();

      ByteString getTtsBytes();

      List<String> getOptionsList();

      int getOptionsCount();

      String getOptions(int index);

      ByteString getOptionsBytes(int index);
   }

   public interface TimeCollectBookStoreOrBuilder extends MessageOrBuilder {
      String getSubtitle();

      ByteString getSubtitleBytes();

      List<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> getTimeCollectBookStoreGroupInfoList();

      TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo getTimeCollectBookStoreGroupInfo(int index);

      int getTimeCollectBookStoreGroupInfoCount();

      List<? extends TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder> getTimeCollectBookStoreGroupInfoOrBuilderList();

      TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder getTimeCollectBookStoreGroupInfoOrBuilder(int index);
   }

   public static final class TimeCollectBookStore extends GeneratedMessageV3 implements TimeCollectBookStoreReq.TimeCollectBookStoreOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int SUBTITLE_FIELD_NUMBER = 1;
      private volatile Object subtitle_;
      public static final int TIMECOLLECTBOOKSTOREGROUPINFO_FIELD_NUMBER = 2;
      private List<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> timeCollectBookStoreGroupInfo_;
      private byte memoizedIsInitialized;
      private static final TimeCollectBookStoreReq.TimeCollectBookStore DEFAULT_INSTANCE = new TimeCollectBookStoreReq.TimeCollectBookStore();
      private static final Parser<TimeCollectBookStoreReq.TimeCollectBookStore> PARSER = new AbstractParser<TimeCollectBookStoreReq.TimeCollectBookStore>() {
         public TimeCollectBookStoreReq.TimeCollectBookStore parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TimeCollectBookStoreReq.TimeCollectBookStore(input, extensionRegistry);
         }
      };

      private TimeCollectBookStore(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private TimeCollectBookStore() {
         this.memoizedIsInitialized = -1;
         this.subtitle_ = "";
         this.timeCollectBookStoreGroupInfo_ = Collections.emptyList();
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new TimeCollectBookStoreReq.TimeCollectBookStore();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private TimeCollectBookStore(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if(extensionRegistry == null) {
            throw new NullPointerException();
         }
         int mutableBitField = 0;
         com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.subtitle_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  if((mutableBitField & 1) == 0) {
                     this.timeCollectBookStoreGroupInfo_ = new ArrayList<>();
                     mutableBitField |= 1;
                  }

                  this.timeCollectBookStoreGroupInfo_.add(input.readMessage(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.parser(), extensionRegistry));
                  break;
               default:
                  if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if((mutableBitField & 1) != 0) {
               this.timeCollectBookStoreGroupInfo_ = Collections.unmodifiableList(this.timeCollectBookStoreGroupInfo_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return TimeCollectBookStoreReq.internal_static_TimeCollectBookStore_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return TimeCollectBookStoreReq.internal_static_TimeCollectBookStore_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeCollectBookStoreReq.TimeCollectBookStore.class, TimeCollectBookStoreReq.TimeCollectBookStore.Builder.class);
      }

      public String getSubtitle() {
         Object ref = this.subtitle_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.subtitle_ = s;
            return s;
         }
      }

      public ByteString getSubtitleBytes() {
         Object ref = this.subtitle_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.subtitle_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public List<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> getTimeCollectBookStoreGroupInfoList() {
         return this.timeCollectBookStoreGroupInfo_;
      }

      public List<? extends TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder> getTimeCollectBookStoreGroupInfoOrBuilderList() {
         return this.timeCollectBookStoreGroupInfo_;
      }

      public int getTimeCollectBookStoreGroupInfoCount() {
         return this.timeCollectBookStoreGroupInfo_.size();
      }

      public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo getTimeCollectBookStoreGroupInfo(int index) {
         return this.timeCollectBookStoreGroupInfo_.get(index);
      }

      public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder getTimeCollectBookStoreGroupInfoOrBuilder(int index) {
         return this.timeCollectBookStoreGroupInfo_.get(index);
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized == 1) {
            return true;
         } else if(isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.getSubtitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.subtitle_);
         }

         for(int i = 0; i < this.timeCollectBookStoreGroupInfo_.size(); ++i) {
            output.writeMessage(2, this.timeCollectBookStoreGroupInfo_.get(i));
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(!this.getSubtitleBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.subtitle_);
            }

            for(int i = 0; i < this.timeCollectBookStoreGroupInfo_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.timeCollectBookStoreGroupInfo_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof TimeCollectBookStoreReq.TimeCollectBookStore)) {
            return super.equals(obj);
         } else {
            TimeCollectBookStoreReq.TimeCollectBookStore other = (TimeCollectBookStoreReq.TimeCollectBookStore)obj;
            if(!this.getSubtitle().equals(other.getSubtitle())) {
               return false;
            } else if(!this.getTimeCollectBookStoreGroupInfoList().equals(other.getTimeCollectBookStoreGroupInfoList())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getSubtitle().hashCode();
            if(this.getTimeCollectBookStoreGroupInfoCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getTimeCollectBookStoreGroupInfoList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public TimeCollectBookStoreReq.TimeCollectBookStore.Builder newBuilderForType() {
         return newBuilder();
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore.Builder newBuilder(TimeCollectBookStoreReq.TimeCollectBookStore prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public TimeCollectBookStoreReq.TimeCollectBookStore.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new TimeCollectBookStoreReq.TimeCollectBookStore.Builder():(new TimeCollectBookStoreReq.TimeCollectBookStore.Builder()).mergeFrom(this);
      }

      protected TimeCollectBookStoreReq.TimeCollectBookStore.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         TimeCollectBookStoreReq.TimeCollectBookStore.Builder builder = new TimeCollectBookStoreReq.TimeCollectBookStore.Builder(parent);
         return builder;
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStore getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<TimeCollectBookStoreReq.TimeCollectBookStore> parser() {
         return PARSER;
      }

      public Parser<TimeCollectBookStoreReq.TimeCollectBookStore> getParserForType() {
         return PARSER;
      }

      public TimeCollectBookStoreReq.TimeCollectBookStore getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<TimeCollectBookStoreReq.TimeCollectBookStore.Builder> implements TimeCollectBookStoreReq.TimeCollectBookStoreOrBuilder {
         private int bitField0_;
         private Object subtitle_;
         private List<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> timeCollectBookStoreGroupInfo_;
         private RepeatedFieldBuilderV3<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder> timeCollectBookStoreGroupInfoBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return TimeCollectBookStoreReq.internal_static_TimeCollectBookStore_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TimeCollectBookStoreReq.internal_static_TimeCollectBookStore_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeCollectBookStoreReq.TimeCollectBookStore.class, TimeCollectBookStoreReq.TimeCollectBookStore.Builder.class);
         }

         private Builder() {
            this.subtitle_ = "";
            this.timeCollectBookStoreGroupInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.subtitle_ = "";
            this.timeCollectBookStoreGroupInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if(TimeCollectBookStoreReq.TimeCollectBookStore.alwaysUseFieldBuilders) {
               this.getTimeCollectBookStoreGroupInfoFieldBuilder();
            }

         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder clear() {
            super.clear();
            this.subtitle_ = "";
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.timeCollectBookStoreGroupInfo_ = Collections.emptyList();
               this.bitField0_ &= -2;
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.clear();
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return TimeCollectBookStoreReq.internal_static_TimeCollectBookStore_descriptor;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore getDefaultInstanceForType() {
            return TimeCollectBookStoreReq.TimeCollectBookStore.getDefaultInstance();
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore build() {
            TimeCollectBookStoreReq.TimeCollectBookStore result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore buildPartial() {
            TimeCollectBookStoreReq.TimeCollectBookStore result = new TimeCollectBookStoreReq.TimeCollectBookStore(this);
            result.subtitle_ = this.subtitle_;
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               if((this.bitField0_ & 1) != 0) {
                  this.timeCollectBookStoreGroupInfo_ = Collections.unmodifiableList(this.timeCollectBookStoreGroupInfo_);
                  this.bitField0_ &= -2;
               }

               result.timeCollectBookStoreGroupInfo_ = this.timeCollectBookStoreGroupInfo_;
            } else {
               result.timeCollectBookStoreGroupInfo_ = this.timeCollectBookStoreGroupInfoBuilder_.build();
            }

            this.onBuilt();
            return result;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder clone() {
            return super.clone();
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder mergeFrom(Message other) {
            if(other instanceof TimeCollectBookStoreReq.TimeCollectBookStore) {
               return this.mergeFrom((TimeCollectBookStoreReq.TimeCollectBookStore)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder mergeFrom(TimeCollectBookStoreReq.TimeCollectBookStore other) {
            if(other == TimeCollectBookStoreReq.TimeCollectBookStore.getDefaultInstance()) {
               return this;
            } else {
               if(!other.getSubtitle().isEmpty()) {
                  this.subtitle_ = other.subtitle_;
                  this.onChanged();
               }

               if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
                  if(!other.timeCollectBookStoreGroupInfo_.isEmpty()) {
                     if(this.timeCollectBookStoreGroupInfo_.isEmpty()) {
                        this.timeCollectBookStoreGroupInfo_ = other.timeCollectBookStoreGroupInfo_;
                        this.bitField0_ &= -2;
                     } else {
                        this.ensureTimeCollectBookStoreGroupInfoIsMutable();
                        this.timeCollectBookStoreGroupInfo_.addAll(other.timeCollectBookStoreGroupInfo_);
                     }

                     this.onChanged();
                  }
               } else if(!other.timeCollectBookStoreGroupInfo_.isEmpty()) {
                  if(this.timeCollectBookStoreGroupInfoBuilder_.isEmpty()) {
                     this.timeCollectBookStoreGroupInfoBuilder_.dispose();
                     this.timeCollectBookStoreGroupInfoBuilder_ = null;
                     this.timeCollectBookStoreGroupInfo_ = other.timeCollectBookStoreGroupInfo_;
                     this.bitField0_ &= -2;
                     this.timeCollectBookStoreGroupInfoBuilder_ = TimeCollectBookStoreReq.TimeCollectBookStore.alwaysUseFieldBuilders?this.getTimeCollectBookStoreGroupInfoFieldBuilder():null;
                  } else {
                     this.timeCollectBookStoreGroupInfoBuilder_.addAllMessages(other.timeCollectBookStoreGroupInfo_);
                  }
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            TimeCollectBookStoreReq.TimeCollectBookStore parsedMessage = null;

            try {
               parsedMessage = TimeCollectBookStoreReq.TimeCollectBookStore.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (TimeCollectBookStoreReq.TimeCollectBookStore)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if(parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getSubtitle() {
            Object ref = this.subtitle_;
            if(!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.subtitle_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getSubtitleBytes() {
            Object ref = this.subtitle_;
            if(ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.subtitle_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder setSubtitle(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.subtitle_ = value;
               this.onChanged();
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder clearSubtitle() {
            this.subtitle_ = TimeCollectBookStoreReq.TimeCollectBookStore.getDefaultInstance().getSubtitle();
            this.onChanged();
            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder setSubtitleBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               TimeCollectBookStoreReq.TimeCollectBookStore.checkByteStringIsUtf8(value);
               this.subtitle_ = value;
               this.onChanged();
               return this;
            }
         }

         private void ensureTimeCollectBookStoreGroupInfoIsMutable() {
            if((this.bitField0_ & 1) == 0) {
               this.timeCollectBookStoreGroupInfo_ = new ArrayList<>(this.timeCollectBookStoreGroupInfo_);
               this.bitField0_ |= 1;
            }

         }

         public List<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> getTimeCollectBookStoreGroupInfoList() {
            return this.timeCollectBookStoreGroupInfoBuilder_ == null?Collections.unmodifiableList(this.timeCollectBookStoreGroupInfo_):this.timeCollectBookStoreGroupInfoBuilder_.getMessageList();
         }

         public int getTimeCollectBookStoreGroupInfoCount() {
            return this.timeCollectBookStoreGroupInfoBuilder_ == null?this.timeCollectBookStoreGroupInfo_.size():this.timeCollectBookStoreGroupInfoBuilder_.getCount();
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo getTimeCollectBookStoreGroupInfo(int index) {
            return this.timeCollectBookStoreGroupInfoBuilder_ == null?this.timeCollectBookStoreGroupInfo_.get(index):this.timeCollectBookStoreGroupInfoBuilder_.getMessage(index);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder setTimeCollectBookStoreGroupInfo(int index, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo value) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.set(index, value);
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.setMessage(index, value);
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder setTimeCollectBookStoreGroupInfo(int index, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder builderForValue) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder addTimeCollectBookStoreGroupInfo(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo value) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.add(value);
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.addMessage(value);
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder addTimeCollectBookStoreGroupInfo(int index, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo value) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.add(index, value);
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.addMessage(index, value);
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder addTimeCollectBookStoreGroupInfo(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder builderForValue) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder addTimeCollectBookStoreGroupInfo(int index, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder builderForValue) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder addAllTimeCollectBookStoreGroupInfo(Iterable<? extends TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> values) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.timeCollectBookStoreGroupInfo_);
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.addAllMessages(values);
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder clearTimeCollectBookStoreGroupInfo() {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.timeCollectBookStoreGroupInfo_ = Collections.emptyList();
               this.bitField0_ &= -2;
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.clear();
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStore.Builder removeTimeCollectBookStoreGroupInfo(int index) {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.ensureTimeCollectBookStoreGroupInfoIsMutable();
               this.timeCollectBookStoreGroupInfo_.remove(index);
               this.onChanged();
            } else {
               this.timeCollectBookStoreGroupInfoBuilder_.remove(index);
            }

            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder getTimeCollectBookStoreGroupInfoBuilder(int index) {
            return (TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder)this.getTimeCollectBookStoreGroupInfoFieldBuilder().getBuilder(index);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder getTimeCollectBookStoreGroupInfoOrBuilder(int index) {
            return this.timeCollectBookStoreGroupInfoBuilder_ == null?this.timeCollectBookStoreGroupInfo_.get(index):this.timeCollectBookStoreGroupInfoBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder> getTimeCollectBookStoreGroupInfoOrBuilderList() {
            return this.timeCollectBookStoreGroupInfoBuilder_ != null?this.timeCollectBookStoreGroupInfoBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.timeCollectBookStoreGroupInfo_);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder addTimeCollectBookStoreGroupInfoBuilder() {
            return (TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder)this.getTimeCollectBookStoreGroupInfoFieldBuilder().addBuilder(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.getDefaultInstance());
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder addTimeCollectBookStoreGroupInfoBuilder(int index) {
            return (TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder)this.getTimeCollectBookStoreGroupInfoFieldBuilder().addBuilder(index, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.getDefaultInstance());
         }

         public List<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder> getTimeCollectBookStoreGroupInfoBuilderList() {
            return this.getTimeCollectBookStoreGroupInfoFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder> getTimeCollectBookStoreGroupInfoFieldBuilder() {
            if(this.timeCollectBookStoreGroupInfoBuilder_ == null) {
               this.timeCollectBookStoreGroupInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.timeCollectBookStoreGroupInfo_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
               this.timeCollectBookStoreGroupInfo_ = null;
            }

            return this.timeCollectBookStoreGroupInfoBuilder_;
         }

         public final TimeCollectBookStoreReq.TimeCollectBookStore.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final TimeCollectBookStoreReq.TimeCollectBookStore.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public static final class TimeCollectBookStoreGroupInfo extends GeneratedMessageV3 implements TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int TITLE_FIELD_NUMBER = 1;
      private volatile Object title_;
      public static final int TTS_FIELD_NUMBER = 2;
      private volatile Object tts_;
      public static final int OPTIONS_FIELD_NUMBER = 3;
      private LazyStringList options_;
      private byte memoizedIsInitialized;
      private static final TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo DEFAULT_INSTANCE = new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo();
      private static final Parser<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> PARSER = new AbstractParser<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo>() {
         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo(input, extensionRegistry);
         }
      };

      private TimeCollectBookStoreGroupInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private TimeCollectBookStoreGroupInfo() {
         this.memoizedIsInitialized = -1;
         this.title_ = "";
         this.tts_ = "";
         this.options_ = LazyStringArrayList.EMPTY;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private TimeCollectBookStoreGroupInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if(extensionRegistry == null) {
            throw new NullPointerException();
         }
         int mutableBitField = 0;
         com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.title_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.tts_ = input.readStringRequireUtf8();
                  break;
               case 26:
                  String s = input.readStringRequireUtf8();
                  if((mutableBitField & 1) == 0) {
                     this.options_ = new LazyStringArrayList();
                     mutableBitField |= 1;
                  }

                  this.options_.add(s);
                  break;
               default:
                  if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if((mutableBitField & 1) != 0) {
               this.options_ = this.options_.getUnmodifiableView();
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return TimeCollectBookStoreReq.internal_static_TimeCollectBookStoreGroupInfo_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return TimeCollectBookStoreReq.internal_static_TimeCollectBookStoreGroupInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.class, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder.class);
      }

      public String getTitle() {
         Object ref = this.title_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.title_ = s;
            return s;
         }
      }

      public ByteString getTitleBytes() {
         Object ref = this.title_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.title_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getTts() {
         Object ref = this.tts_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.tts_ = s;
            return s;
         }
      }

      public ByteString getTtsBytes() {
         Object ref = this.tts_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.tts_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ProtocolStringList getOptionsList() {
         return this.options_;
      }

      public int getOptionsCount() {
         return this.options_.size();
      }

      public String getOptions(int index) {
         return this.options_.get(index);
      }

      public ByteString getOptionsBytes(int index) {
         return this.options_.getByteString(index);
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized == 1) {
            return true;
         } else if(isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.getTitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.title_);
         }

         if(!this.getTtsBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.tts_);
         }

         for(int i = 0; i < this.options_.size(); ++i) {
            GeneratedMessageV3.writeString(output, 3, this.options_.getRaw(i));
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(!this.getTitleBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.title_);
            }

            if(!this.getTtsBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.tts_);
            }

            int dataSize = 0;

            for(int i = 0; i < this.options_.size(); ++i) {
               dataSize += computeStringSizeNoTag(this.options_.getRaw(i));
            }

            // one tag byte per option
            size = size + dataSize + 1 * this.getOptionsList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo)) {
            return super.equals(obj);
         } else {
            TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo other = (TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo)obj;
            if(!this.getTitle().equals(other.getTitle())) {
               return false;
            } else if(!this.getTts().equals(other.getTts())) {
               return false;
            } else if(!this.getOptionsList().equals(other.getOptionsList())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTitle().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getTts().hashCode();
            if(this.getOptionsCount() > 0) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getOptionsList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder newBuilderForType() {
         return newBuilder();
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder newBuilder(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder():(new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder()).mergeFrom(this);
      }

      protected TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder builder = new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder(parent);
         return builder;
      }

      public static TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> parser() {
         return PARSER;
      }

      public Parser<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo> getParserForType() {
         return PARSER;
      }

      public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder> implements TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfoOrBuilder {
         private int bitField0_;
         private Object title_;
         private Object tts_;
         private LazyStringList options_;

         public static final Descriptors.Descriptor getDescriptor() {
            return TimeCollectBookStoreReq.internal_static_TimeCollectBookStoreGroupInfo_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TimeCollectBookStoreReq.internal_static_TimeCollectBookStoreGroupInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.class, TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder.class);
         }

         private Builder() {
            this.title_ = "";
            this.tts_ = "";
            this.options_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.title_ = "";
            this.tts_ = "";
            this.options_ = LazyStringArrayList.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.alwaysUseFieldBuilders) {
               ;
            }

         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clear() {
            super.clear();
            this.title_ = "";
            this.tts_ = "";
            this.options_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return TimeCollectBookStoreReq.internal_static_TimeCollectBookStoreGroupInfo_descriptor;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo getDefaultInstanceForType() {
            return TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.getDefaultInstance();
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo build() {
            TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo buildPartial() {
            TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo result = new TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo(this);
            result.title_ = this.title_;
            result.tts_ = this.tts_;
            if((this.bitField0_ & 1) != 0) {
               this.options_ = this.options_.getUnmodifiableView();
               this.bitField0_ &= -2;
            }

            result.options_ = this.options_;
            this.onBuilt();
            return result;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clone() {
            return super.clone();
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder mergeFrom(Message other) {
            if(other instanceof TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo) {
               return this.mergeFrom((TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder mergeFrom(TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo other) {
            if(other == TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.getDefaultInstance()) {
               return this;
            } else {
               if(!other.getTitle().isEmpty()) {
                  this.title_ = other.title_;
                  this.onChanged();
               }

               if(!other.getTts().isEmpty()) {
                  this.tts_ = other.tts_;
                  this.onChanged();
               }

               if(!other.options_.isEmpty()) {
                  if(this.options_.isEmpty()) {
                     this.options_ = other.options_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureOptionsIsMutable();
                     this.options_.addAll(other.options_);
                  }

                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo parsedMessage = null;

            try {
               parsedMessage = TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if(parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getTitle() {
            Object ref = this.title_;
            if(!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.title_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTitleBytes() {
            Object ref = this.title_;
            if(ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.title_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setTitle(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.title_ = value;
               this.onChanged();
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clearTitle() {
            this.title_ = TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.getDefaultInstance().getTitle();
            this.onChanged();
            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setTitleBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.checkByteStringIsUtf8(value);
               this.title_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getTts() {
            Object ref = this.tts_;
            if(!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.tts_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTtsBytes() {
            Object ref = this.tts_;
            if(ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.tts_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setTts(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.tts_ = value;
               this.onChanged();
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clearTts() {
            this.tts_ = TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.getDefaultInstance().getTts();
            this.onChanged();
            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setTtsBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.checkByteStringIsUtf8(value);
               this.tts_ = value;
               this.onChanged();
               return this;
            }
         }

         private void ensureOptionsIsMutable() {
            if((this.bitField0_ & 1) == 0) {
               this.options_ = new LazyStringArrayList(this.options_);
               this.bitField0_ |= 1;
            }

         }

         public ProtocolStringList getOptionsList() {
            return this.options_.getUnmodifiableView();
         }

         public int getOptionsCount() {
            return this.options_.size();
         }

         public String getOptions(int index) {
            return this.options_.get(index);
         }

         public ByteString getOptionsBytes(int index) {
            return this.options_.getByteString(index);
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setOptions(int index, String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureOptionsIsMutable();
               this.options_.set(index, value);
               this.onChanged();
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder addOptions(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureOptionsIsMutable();
               this.options_.add(value);
               this.onChanged();
               return this;
            }
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder addAllOptions(Iterable<String> values) {
            this.ensureOptionsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.options_);
            this.onChanged();
            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder clearOptions() {
            this.options_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         public TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder addOptionsBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.checkByteStringIsUtf8(value);
               this.ensureOptionsIsMutable();
               this.options_.add(value);
               this.onChanged();
               return this;
            }
         }

         public final TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
