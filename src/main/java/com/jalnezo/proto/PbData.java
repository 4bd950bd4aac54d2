/*
 * Defines five protocol buffer message types, each with a builder and a parser, all backed by one
 * file descriptor that the PbData static block builds from an embedded serialized descriptor. Data
 * comes in two ways: a parser reads tagged fields from a CodedInputStream into a new immutable
 * message, or a Builder's buildPartial copies its field references into a message. writeTo and
 * getSerializedSize turn a message back into bytes and skip empty strings and zero numbers. String
 * fields are held as either String or ByteString and converted only when accessed.
 * IdiomWordCollection and GooglePurchaseList hold repeated IdiomWord and GooglePurchase messages,
 * and their builders share lists with built messages using copy-on-write. The descriptor fields
 * must be set before any getDescriptor or reflection call, and Java class initialization of PbData
 * ensures this the first time a nested class reads them.
 */
package com.jalnezo.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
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


/**
 * Holds the shared descriptor state. Each Descriptor and FieldAccessorTable pair below is read by
 * one nested message class through getDescriptor and internalGetFieldAccessorTable. All of them
 * are final and are assigned once, in the static block.
 */
public final class PbData {
	/**
	 * Built from the embedded bytes in the static block. Every message descriptor below is one of
	 * its message types, so it must be assigned before the lookups by index.
	 */
	public static final Descriptors.FileDescriptor fileDescriptor;
	/**
	 * Descriptor for AccountInfo. AccountInfo.getDescriptor returns it, and AccountInfo.hashCode
	 * seeds its hash from it.
	 */
	public static final Descriptors.Descriptor accountInfoDescriptor;
	/**
	 * Reflection table for AccountInfo. Its accessors are bound lazily by
	 * ensureFieldAccessorsInitialized on first use, not when the static block creates the table.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accountInfoFieldAccessorTable;
	/**
	 * Descriptor for IdiomWord. IdiomWord.Builder.getDescriptorForType also returns it.
	 */
	public static final Descriptors.Descriptor idiomWordDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable idiomWordFieldAccessorTable;
	/**
	 * Descriptor for the repeated-word container, read by IdiomWordCollection and its Builder.
	 */
	public static final Descriptors.Descriptor idiomWordCollectionDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable idiomWordCollectionFieldAccessorTable;
	/**
	 * Descriptor for GooglePurchase, read by the message and its Builder.
	 */
	public static final Descriptors.Descriptor googlePurchaseDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable googlePurchaseFieldAccessorTable;
	/**
	 * Descriptor for GooglePurchaseList, read by the message and its Builder.
	 */
	public static final Descriptors.Descriptor googlePurchaseListDescriptor;
	public static final GeneratedMessageV3.FieldAccessorTable googlePurchaseListFieldAccessorTable;

	static {
		// Raw descriptor bytes escaped into a Java string literal, one char per byte. Its content
		// fixes the message names, field numbers and field types. The parsing switch statements
		// and the accessor name arrays below must agree with it.
		String[] descriptorData = new String[]{"\012\015pb_data.proto\022\021com.jalnezo.proto\"\363\005\012\013AccountInfo\022" +
				"\036\012\013str_user_id\030\001 \001(\011R\011strUserId\022'\012\020str_wx_user_" +
				"nick\030\002 \001(\011R\015strWxUserNick\022,\012\023str_wx_head_img_url\030\003" +
				" \001(\011R\017strWxHeadImgUrl\022\033\012\011str_token\030\004 \001(\011R\010st" +
				"rToken\022$\012\016str_user_phone\030\005 \001(\011R\014strUserPhone\022\"\012" +
				"\015str_user_nick\030\006 \001(\011R\013strUserNick\0221\012\025int64_vip_expiry" +
				"_date\030\007 \001(\003R\022int64VipExpiryDate\022*\012\021int64_create_time\030" +
				"\010 \001(\003R\017int64CreateTime\022*\012\021int64_update_time\030\011 \001(" +
				"\003R\017int64UpdateTime\022/\012\024str_huawei_user_nick\030\012 \001(\011R\021" +
				"strHuaweiUserNick\0224\012\027str_huawei_head_img_url\030\013 \001(\011R\023strH" +
				"uaweiHeadImgUrl\022&\012\017str_google_nick\030\014 \001(\011R\015strGoogleNick" +
				"\0224\012\027str_google_head_img_url\030\015 \001(\011R\023strGoogleHeadImgUrl" +
				"\0221\012\025str_google_account_id\030\016 \001(\011R\022strGoogleAccountId\022 " +
				"\012\014str_user_num\030\017 \001(\011R\012strUserNum\0229\012\031str_apple_user" +
				"_identifier\030\020 \001(\011R\026strAppleUserIdentifier\022&\012\017str_apple_e" +
				"mail\030\021 \001(\011R\015strAppleEmail\"\207\002\012\011IdiomWord\022\022\012" +
				"\004word\030\001 \001(\011R\004word\022\"\012\014abbreviation\030\002 \001(\011R" +
				"\014abbreviation\022\036\012\012derivation\030\003 \001(\011R\012derivation\022" +
				"\030\012\007example\030\004 \001(\011R\007example\022 \012\013explanation\030" +
				"\005 \001(\011R\013explanation\022\026\012\006pinyin\030\006 \001(\011R\006pinyi" +
				"n\022\030\012\007similar\030\007 \001(\011R\007similar\022\032\012\010opposite" +
				"\030\010 \001(\011R\010opposite\022\030\012\007wordsex\030\011 \001(\011R\007wor" +
				"dsex\"I\012\023IdiomWordCollection\0222\012\005words\030\001 \003(\0132\034.com." +
				"jalnezo.proto.IdiomWordR\005words\"B\012\016GooglePurchase\022\022\012\004info" +
				"\030\001 \001(\011R\004info\022\034\012\011signature\030\002 \001(\011R\011signa" +
				"ture\"S\012\022GooglePurchaseList\022=\012\010purchase\030\001 \003(\0132!.com.j" +
				"alnezo.proto.GooglePurchaseR\010purchaseB\033\012\021com.jalnezo.protoB\006PbDat" +
				"ab\006proto3"};
		// Empty because the descriptor is built without references to other descriptor files. If
		// the embedded proto imported a file that is not supplied here, buildFrom would fail
		// validation.
		Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[0];
		// ISO-8859-1 maps each char from 0 to 255 to the one byte of the same value, so the
		// literal turns back into the exact descriptor bytes. UTF-8 would expand every char above
		// 127 into two bytes and corrupt the proto.
		byte[] descriptorBytes = descriptorData[0].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);

		DescriptorProtos.FileDescriptorProto proto;
		try {
			// Parses the bytes as a FileDescriptorProto. If this fails, no message class can be
			// built, so the checked exception is rethrown as an unchecked one.
			proto = DescriptorProtos.FileDescriptorProto.parseFrom(descriptorBytes);
		} catch (InvalidProtocolBufferException e) {
			// Thrown from a static initializer, so the JVM reports it as
			// ExceptionInInitializerError on the first use of PbData. Any later use of the class
			// fails with NoClassDefFoundError.
			throw new IllegalArgumentException("Failed to parse protocol buffer descriptor for generated code.", e);
		}

		Descriptors.FileDescriptor descriptor;
		try {
			// Checks the proto's type names, field types and message references against the empty
			// dependency array. It also links each message-typed field to its Descriptor object.
			descriptor = Descriptors.FileDescriptor.buildFrom(proto, dependencies);
		} catch (Descriptors.DescriptorValidationException e) {
			throw new IllegalArgumentException(
					"Invalid embedded descriptor for \"" + proto.getName() + "\".", e);
		}
		// Assigned through a local so that the final static field is set exactly once, after both
		// try blocks succeed.
		fileDescriptor = descriptor;

		// Index 0 must be the AccountInfo message in the embedded descriptor; a wrong index would
		// pair the class with another type's fields. The cast only restates the list's element
		// type.
		accountInfoDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
		// Camel-case names in field-number order, 1 through 17. The accessor table adds prefixes
		// such as get and set to each name to find methods by reflection, so renaming an accessor
		// means renaming its entry here too.
		String[] accountInfoFields = {"StrUserId", "StrWxUserNick", "StrWxHeadImgUrl", "StrToken", "StrUserPhone",
				"StrUserNick", "Int64VipExpiryDate", "Int64CreateTime", "Int64UpdateTime", "StrHuaweiUserNick",
				"StrHuaweiHeadImgUrl", "StrGoogleNick", "StrGoogleHeadImgUrl", "StrGoogleAccountId", "StrUserNum",
				"StrAppleUserIdentifier", "StrAppleEmail"};
		// The constructor only records the descriptor and names. Method lookup happens later,
		// inside ensureFieldAccessorsInitialized.
		accountInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(accountInfoDescriptor, accountInfoFields);

		// Index 1 pairs with IdiomWord. Its nine names below match fields 1 to 9 and getters such
		// as getWord and getWordsex.
		idiomWordDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
		String[] idiomWordFields = {"Word", "Abbreviation", "Derivation", "Example", "Explanation", "Pinyin",
				"Similar", "Opposite", "Wordsex"};
		idiomWordFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(idiomWordDescriptor, idiomWordFields);

		// Index 2. The single name Words refers to the repeated field, for which the table looks
		// up list-style accessors such as getWordsList and getWordsCount.
		idiomWordCollectionDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
		String[] idiomWordCollectionFields = {"Words"};
		idiomWordCollectionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				idiomWordCollectionDescriptor, idiomWordCollectionFields);

		// Index 3 pairs with GooglePurchase, whose string fields Info and Signature are numbers 1
		// and 2.
		googlePurchaseDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(3);
		String[] googlePurchaseFields = {"Info", "Signature"};
		googlePurchaseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(googlePurchaseDescriptor,
				googlePurchaseFields);

		// Index 4 pairs with GooglePurchaseList and its repeated Purchase field.
		googlePurchaseListDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(4);
		String[] googlePurchaseListFields = {"Purchase"};
		googlePurchaseListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				googlePurchaseListDescriptor, googlePurchaseListFields);
	}

	/**
	 * Immutable record of 17 scalar fields: 14 strings and 3 int64 values. It is filled by the
	 * stream constructor when parsing, or by buildPartial after its Builder has merged another
	 * AccountInfo. Once built, no field is reassigned except for the internal swap between String
	 * and ByteString forms.
	 */
	public static final class AccountInfo extends GeneratedMessageV3 implements MessageOrBuilder {
		/**
		 * Wire field numbers. Multiplying a number by 8 and adding the wire type gives the tag
		 * matched in the parsing switch; for example field 4 as a string is 4*8+2 = 34.
		 */
		public static final int STR_USER_ID_FIELD_NUMBER = 1;
		public static final int STR_WX_USER_NICK_FIELD_NUMBER = 2;
		public static final int STR_WX_HEAD_IMG_URL_FIELD_NUMBER = 3;
		public static final int STR_TOKEN_FIELD_NUMBER = 4;
		public static final int STR_USER_PHONE_FIELD_NUMBER = 5;
		public static final int STR_USER_NICK_FIELD_NUMBER = 6;
		public static final int INT64_VIP_EXPIRY_DATE_FIELD_NUMBER = 7;
		public static final int INT64_CREATE_TIME_FIELD_NUMBER = 8;
		public static final int INT64_UPDATE_TIME_FIELD_NUMBER = 9;
		public static final int STR_HUAWEI_USER_NICK_FIELD_NUMBER = 10;
		public static final int STR_HUAWEI_HEAD_IMG_URL_FIELD_NUMBER = 11;
		public static final int STR_GOOGLE_NICK_FIELD_NUMBER = 12;
		public static final int STR_GOOGLE_HEAD_IMG_URL_FIELD_NUMBER = 13;
		public static final int STR_GOOGLE_ACCOUNT_ID_FIELD_NUMBER = 14;
		public static final int STR_USER_NUM_FIELD_NUMBER = 15;
		public static final int STR_APPLE_USER_IDENTIFIER_FIELD_NUMBER = 16;
		public static final int STR_APPLE_EMAIL_FIELD_NUMBER = 17;
		private static final long serialVersionUID = 0L;
		/**
		 * Shared instance with every default: all strings empty and all longs 0. toBuilder,
		 * newBuilder and Builder.mergeFrom compare against it by identity as a shortcut.
		 */
		private static final AccountInfo DEFAULT_INSTANCE = new AccountInfo();
		/**
		 * Stateless parser shared by all the static parseFrom overloads. parsePartialFrom
		 * delegates to the stream constructor, and the library's parseFrom wrappers around it add
		 * the isInitialized check.
		 */
		private static final Parser<AccountInfo> PARSER = new AbstractParser<AccountInfo>() {
			@Override
			public AccountInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new AccountInfo(input, extensionRegistry);
			}
		};

		/**
		 * Holds either a String or a ByteString of UTF-8 bytes. The getter pair below swaps the
		 * cached form on demand, and volatile makes each swap visible to other threads as one
		 * reference write.
		 */
		private volatile Object strUserId_;

		private volatile Object strWxUserNick_;

		private volatile Object strWxHeadImgUrl_;

		private volatile Object strToken_;

		private volatile Object strUserPhone_;

		private volatile Object strUserNick_;

		/**
		 * Plain long with 0 as the proto3 default. writeTo emits it only when it is nonzero.
		 */
		private long int64VipExpiryDate_;

		private long int64CreateTime_;

		private long int64UpdateTime_;

		private volatile Object strHuaweiUserNick_;

		private volatile Object strHuaweiHeadImgUrl_;

		private volatile Object strGoogleNick_;

		private volatile Object strGoogleHeadImgUrl_;

		private volatile Object strGoogleAccountId_;

		private volatile Object strUserNum_;

		private volatile Object strAppleUserIdentifier_;

		private volatile Object strAppleEmail_;

		/**
		 * -1 means not yet checked and 1 means checked and initialized. isInitialized fills it on
		 * its first call.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Used by buildPartial. The superclass constructor takes the builder's unknown fields, and
		 * buildPartial then copies every declared field itself, so a new field must be handled
		 * both there and in the parsing constructor.
		 */
		private AccountInfo(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Starting state for DEFAULT_INSTANCE and for parsing. Any field absent from the input
		 * keeps the default set here.
		 */
		private AccountInfo() {
			this.strUserId_ = "";
			this.strWxUserNick_ = "";
			this.strWxHeadImgUrl_ = "";
			this.strToken_ = "";
			this.strUserPhone_ = "";
			this.strUserNick_ = "";
			this.int64VipExpiryDate_ = 0L;
			this.int64CreateTime_ = 0L;
			this.int64UpdateTime_ = 0L;
			this.strHuaweiUserNick_ = "";
			this.strHuaweiHeadImgUrl_ = "";
			this.strGoogleNick_ = "";
			this.strGoogleHeadImgUrl_ = "";
			this.strGoogleAccountId_ = "";
			this.strUserNum_ = "";
			this.strAppleUserIdentifier_ = "";
			this.strAppleEmail_ = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Reads tags until the end of input (tag 0) or an end-group tag, overwriting a field each
		 * time its tag appears. If the same scalar tag appears twice, the last value wins, as
		 * proto3 requires.
		 */
		private AccountInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// rejects a null registry
			extensionRegistry.getClass();
			// Collects the fields with unrecognized tags. The finally block builds it into
			// unknownFields.
			UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
			boolean done = false;

			try {
				while (!done) {
					// readTag returns 0 at the end of the stream or of the current limit, which
					// ends the loop.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 with wire type 2 (length-delimited): 1<<3 | 2.
						// readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
						// UTF-8 instead of substituting characters.
						case 10:
							this.strUserId_ = input.readStringRequireUtf8();
							break;
						case 18:
							this.strWxUserNick_ = input.readStringRequireUtf8();
							break;
						case 26:
							this.strWxHeadImgUrl_ = input.readStringRequireUtf8();
							break;
						case 34:
							this.strToken_ = input.readStringRequireUtf8();
							break;
						case 42:
							this.strUserPhone_ = input.readStringRequireUtf8();
							break;
						case 50:
							this.strUserNick_ = input.readStringRequireUtf8();
							break;
						// Tag 56 is field 7 with wire type 0 (varint): 7<<3 | 0. readInt64 reads a
						// plain varint, so a negative value takes ten bytes on the wire.
						case 56:
							this.int64VipExpiryDate_ = input.readInt64();
							break;
						case 64:
							this.int64CreateTime_ = input.readInt64();
							break;
						case 72:
							this.int64UpdateTime_ = input.readInt64();
							break;
						case 82:
							this.strHuaweiUserNick_ = input.readStringRequireUtf8();
							break;
						case 90:
							this.strHuaweiHeadImgUrl_ = input.readStringRequireUtf8();
							break;
						case 98:
							this.strGoogleNick_ = input.readStringRequireUtf8();
							break;
						case 106:
							this.strGoogleHeadImgUrl_ = input.readStringRequireUtf8();
							break;
						case 114:
							this.strGoogleAccountId_ = input.readStringRequireUtf8();
							break;
						case 122:
							this.strUserNum_ = input.readStringRequireUtf8();
							break;
						// Field numbers above 15 need a two-byte tag varint: 16<<3 | 2 = 130 here,
						// and 17<<3 | 2 = 138 below.
						case 130:
							this.strAppleUserIdentifier_ = input.readStringRequireUtf8();
							break;
						case 138:
							this.strAppleEmail_ = input.readStringRequireUtf8();
							break;
						// Any other tag, including a known field number sent with a different wire
						// type, goes into unknownFields1. parseUnknownFieldProto3 returns false
						// for an end-group tag, which ends this message.
						default:
							if (!parseUnknownFieldProto3(input, unknownFields1, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message, so callers such as Builder.mergeFrom can
				// recover the fields read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O failures are wrapped so that the constructor only declares
				// InvalidProtocolBufferException, with the partial message still attached.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Runs on both success and failure, so the partial message handed out on an error
				// still carries the unknown fields read so far.
				this.unknownFields = unknownFields1.build();
				// The class extends GeneratedMessageV3 rather than an extendable message, so this
				// library call has no extension state to freeze here.
				makeExtensionsImmutable();
			}
		}

		/**
		 * Starts from a fresh empty builder, then copies only the prototype's non-empty strings
		 * and nonzero longs, plus its unknown fields.
		 */
		public static AccountInfo.Builder newBuilder(AccountInfo prototype) {
			AccountInfo.Builder builder = DEFAULT_INSTANCE.toBuilder();
			builder.mergeFrom(prototype);
			return builder;
		}

		@Override
		public AccountInfo.Builder toBuilder() {
			// Skips the merge for the default instance, since every field already equals the new
			// builder's defaults.
			if (this == DEFAULT_INSTANCE) {
				return new AccountInfo.Builder();
			}
			AccountInfo.Builder builder = new AccountInfo.Builder();
			builder.mergeFrom(this);
			return builder;
		}

		/**
		 * Builder(parent) leaves the string fields null, so they are set to empty here; otherwise
		 * getters and buildPartial would see null. The long fields already start at 0.
		 */
		@Override
		public AccountInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			AccountInfo.Builder builder = new AccountInfo.Builder(parent);
			builder.strUserId_ = "";
			builder.strWxUserNick_ = "";
			builder.strWxHeadImgUrl_ = "";
			builder.strToken_ = "";
			builder.strUserPhone_ = "";
			builder.strUserNick_ = "";
			builder.strHuaweiUserNick_ = "";
			builder.strHuaweiHeadImgUrl_ = "";
			builder.strGoogleNick_ = "";
			builder.strGoogleHeadImgUrl_ = "";
			builder.strGoogleAccountId_ = "";
			builder.strUserNum_ = "";
			builder.strAppleUserIdentifier_ = "";
			builder.strAppleEmail_ = "";
			return builder;
		}

		public static AccountInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Same PARSER as getParserForType, but reachable without an instance.
		 */
		public static Parser<AccountInfo> parser() {
			return PARSER;
		}

		@Override
		public Parser<AccountInfo> getParserForType() {
			return PARSER;
		}

		/**
		 * Returns the String form, decoding and caching it if the field still holds a ByteString.
		 * A freshly parsed message already holds a String here, because readStringRequireUtf8
		 * returns one.
		 */
		public String getStrUserId() {
			Object ref = this.strUserId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strUserId_ = s;
				return s;
			}
		}

		/**
		 * Returns the UTF-8 ByteString form, encoding and caching it if needed. For example, a
		 * held three-letter ASCII String becomes a 3-byte ByteString that replaces it in the
		 * field, so a later getStrUserId decodes it again.
		 */
		public ByteString getStrUserIdBytes() {
			Object ref = this.strUserId_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strUserId_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Same lazy String form as getStrUserId. Decoding uses toStringUtf8, so the stored bytes
		 * are turned into text only when this is called.
		 */
		public String getStrWxUserNick() {
			Object ref = this.strWxUserNick_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strWxUserNick_ = s;
				return s;
			}
		}

		public ByteString getStrWxUserNickBytes() {
			Object ref = this.strWxUserNick_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strWxUserNick_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getStrWxHeadImgUrl() {
			Object ref = this.strWxHeadImgUrl_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strWxHeadImgUrl_ = s;
				return s;
			}
		}

		public ByteString getStrWxHeadImgUrlBytes() {
			Object ref = this.strWxHeadImgUrl_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strWxHeadImgUrl_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Calling this and getStrTokenBytes in turn converts on every call, because each one
		 * replaces the cached form with its own.
		 */
		public String getStrToken() {
			Object ref = this.strToken_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strToken_ = s;
				return s;
			}
		}

		public ByteString getStrTokenBytes() {
			Object ref = this.strToken_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strToken_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Returns the text form of field 5, caching it in place of any ByteString.
		 */
		public String getStrUserPhone() {
			Object ref = this.strUserPhone_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strUserPhone_ = s;
				return s;
			}
		}

		public ByteString getStrUserPhoneBytes() {
			Object ref = this.strUserPhone_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strUserPhone_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getStrUserNick() {
			Object ref = this.strUserNick_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strUserNick_ = s;
				return s;
			}
		}

		public ByteString getStrUserNickBytes() {
			Object ref = this.strUserNick_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strUserNick_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * No conversion is needed. A value of 0 means either that the field was absent from the
		 * input or that it was explicitly 0; the two cannot be told apart.
		 */
		public long getInt64VipExpiryDate() {
			return this.int64VipExpiryDate_;
		}

		public long getInt64CreateTime() {
			return this.int64CreateTime_;
		}

		public long getInt64UpdateTime() {
			return this.int64UpdateTime_;
		}

		/**
		 * Field 10, with the same lazy conversion as the other string getters.
		 */
		public String getStrHuaweiUserNick() {
			Object ref = this.strHuaweiUserNick_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strHuaweiUserNick_ = s;
				return s;
			}
		}

		public ByteString getStrHuaweiUserNickBytes() {
			Object ref = this.strHuaweiUserNick_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strHuaweiUserNick_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getStrHuaweiHeadImgUrl() {
			Object ref = this.strHuaweiHeadImgUrl_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strHuaweiHeadImgUrl_ = s;
				return s;
			}
		}

		public ByteString getStrHuaweiHeadImgUrlBytes() {
			Object ref = this.strHuaweiHeadImgUrl_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strHuaweiHeadImgUrl_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getStrGoogleNick() {
			Object ref = this.strGoogleNick_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strGoogleNick_ = s;
				return s;
			}
		}

		public ByteString getStrGoogleNickBytes() {
			Object ref = this.strGoogleNick_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strGoogleNick_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getStrGoogleHeadImgUrl() {
			Object ref = this.strGoogleHeadImgUrl_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strGoogleHeadImgUrl_ = s;
				return s;
			}
		}

		public ByteString getStrGoogleHeadImgUrlBytes() {
			Object ref = this.strGoogleHeadImgUrl_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strGoogleHeadImgUrl_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 14. Merging and equality both work on this decoded String form.
		 */
		public String getStrGoogleAccountId() {
			Object ref = this.strGoogleAccountId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strGoogleAccountId_ = s;
				return s;
			}
		}

		public ByteString getStrGoogleAccountIdBytes() {
			Object ref = this.strGoogleAccountId_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strGoogleAccountId_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getStrUserNum() {
			Object ref = this.strUserNum_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strUserNum_ = s;
				return s;
			}
		}

		public ByteString getStrUserNumBytes() {
			Object ref = this.strUserNum_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strUserNum_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 16, read from tag 130 during parsing.
		 */
		public String getStrAppleUserIdentifier() {
			Object ref = this.strAppleUserIdentifier_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strAppleUserIdentifier_ = s;
				return s;
			}
		}

		public ByteString getStrAppleUserIdentifierBytes() {
			Object ref = this.strAppleUserIdentifier_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strAppleUserIdentifier_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 17, the highest number in this message, read from tag 138.
		 */
		public String getStrAppleEmail() {
			Object ref = this.strAppleEmail_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.strAppleEmail_ = s;
				return s;
			}
		}

		public ByteString getStrAppleEmailBytes() {
			Object ref = this.strAppleEmail_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.strAppleEmail_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Each static parseFrom overload hands its input to PARSER, which runs the stream
		 * constructor and then isInitialized. The casts restate the generic return type.
		 */
		public static AccountInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (AccountInfo) PARSER.parseFrom(data);
		}

		public static AccountInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (AccountInfo) PARSER.parseFrom(data, extensionRegistry);
		}

		public static AccountInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (AccountInfo) PARSER.parseFrom(data);
		}

		public static AccountInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (AccountInfo) PARSER.parseFrom(data, extensionRegistry);
		}

		public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (AccountInfo) PARSER.parseFrom(data);
		}

		public static AccountInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (AccountInfo) PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * InputStream variants go through parseWithIOException, which rethrows an underlying
		 * stream error as the original IOException instead of leaving it wrapped in
		 * InvalidProtocolBufferException.
		 */
		public static AccountInfo parseFrom(InputStream input) throws IOException {
			return (AccountInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static AccountInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (AccountInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and then exactly that many bytes, so several messages
		 * can be read one after another from the same stream. It returns null when the stream is
		 * already at its end.
		 */
		public static AccountInfo parseDelimitedFrom(InputStream input) throws IOException {
			return (AccountInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static AccountInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (AccountInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads from a stream that is already open, up to its current limit or end.
		 */
		public static AccountInfo parseFrom(CodedInputStream input) throws IOException {
			return (AccountInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static AccountInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (AccountInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Proto3 has no required fields, so the first call records 1 and every call returns true.
		 * The cached byte only saves repeating the check.
		 */
		@Override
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

		/**
		 * Writes fields in ascending number order and leaves out empty strings and zero longs, so
		 * a field set to empty and a field never set produce the same bytes. Unknown fields go
		 * last.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// getStrUserIdBytes caches the ByteString form, so writeString below writes those
			// bytes directly instead of encoding the text a second time.
			if (!this.getStrUserIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.strUserId_);
			}

			if (!this.getStrWxUserNickBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.strWxUserNick_);
			}

			if (!this.getStrWxHeadImgUrlBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, this.strWxHeadImgUrl_);
			}

			if (!this.getStrTokenBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, this.strToken_);
			}

			if (!this.getStrUserPhoneBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, this.strUserPhone_);
			}

			if (!this.getStrUserNickBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 6, this.strUserNick_);
			}

			// A long is omitted only when it is exactly 0; negative values are written.
			if (this.int64VipExpiryDate_ != 0L) {
				output.writeInt64(7, this.int64VipExpiryDate_);
			}

			if (this.int64CreateTime_ != 0L) {
				output.writeInt64(8, this.int64CreateTime_);
			}

			if (this.int64UpdateTime_ != 0L) {
				output.writeInt64(9, this.int64UpdateTime_);
			}

			if (!this.getStrHuaweiUserNickBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 10, this.strHuaweiUserNick_);
			}

			if (!this.getStrHuaweiHeadImgUrlBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 11, this.strHuaweiHeadImgUrl_);
			}

			if (!this.getStrGoogleNickBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 12, this.strGoogleNick_);
			}

			if (!this.getStrGoogleHeadImgUrlBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 13, this.strGoogleHeadImgUrl_);
			}

			if (!this.getStrGoogleAccountIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 14, this.strGoogleAccountId_);
			}

			if (!this.getStrUserNumBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 15, this.strUserNum_);
			}

			if (!this.getStrAppleUserIdentifierBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 16, this.strAppleUserIdentifier_);
			}

			if (!this.getStrAppleEmailBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 17, this.strAppleEmail_);
			}

			// Writes the unrecognized tags back unchanged, so a message that is parsed and
			// rewritten keeps fields this class does not define.
			this.unknownFields.writeTo(output);
		}

		/**
		 * Caches the total in memoizedSize, where -1 means not yet computed. The cache relies on a
		 * built message's fields never changing value afterward.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (!this.getStrUserIdBytes().isEmpty()) {
					// computeStringSize counts the tag, the length prefix and the bytes. For a
					// 5-byte value under field 1 that is 1 + 1 + 5 = 7.
					size += GeneratedMessageV3.computeStringSize(1, this.strUserId_);
				}

				if (!this.getStrWxUserNickBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(2, this.strWxUserNick_);
				}

				if (!this.getStrWxHeadImgUrlBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(3, this.strWxHeadImgUrl_);
				}

				if (!this.getStrTokenBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(4, this.strToken_);
				}

				if (!this.getStrUserPhoneBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(5, this.strUserPhone_);
				}

				if (!this.getStrUserNickBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(6, this.strUserNick_);
				}

				if (this.int64VipExpiryDate_ != 0L) {
					// Size of a varint int64 field. For 1000 under field 7 it is 1 tag byte plus 2
					// value bytes, giving 3; a negative value costs 1 + 10.
					size += CodedOutputStream.computeInt64Size(7, this.int64VipExpiryDate_);
				}

				if (this.int64CreateTime_ != 0L) {
					size += CodedOutputStream.computeInt64Size(8, this.int64CreateTime_);
				}

				if (this.int64UpdateTime_ != 0L) {
					size += CodedOutputStream.computeInt64Size(9, this.int64UpdateTime_);
				}

				if (!this.getStrHuaweiUserNickBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(10, this.strHuaweiUserNick_);
				}

				if (!this.getStrHuaweiHeadImgUrlBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(11, this.strHuaweiHeadImgUrl_);
				}

				if (!this.getStrGoogleNickBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(12, this.strGoogleNick_);
				}

				if (!this.getStrGoogleHeadImgUrlBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(13, this.strGoogleHeadImgUrl_);
				}

				if (!this.getStrGoogleAccountIdBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(14, this.strGoogleAccountId_);
				}

				if (!this.getStrUserNumBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(15, this.strUserNum_);
				}

				if (!this.getStrAppleUserIdentifierBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(16, this.strAppleUserIdentifier_);
				}

				if (!this.getStrAppleEmailBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(17, this.strAppleEmail_);
				}

				// The total must equal the byte count writeTo produces, because callers size
				// buffers from this value before writing.
				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * Compares decoded strings, so two messages whose fields are cached in different forms
		 * (String or ByteString) still match. Any other type falls through to the library's
		 * descriptor-based comparison.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof AccountInfo)) {
				return super.equals(obj);
			} else {
				AccountInfo other = (AccountInfo) obj;
				return this.getStrUserId().equals(other.getStrUserId()) && this.getStrWxUserNick()
						.equals(other.getStrWxUserNick()) && this.getStrWxHeadImgUrl()
						.equals(other.getStrWxHeadImgUrl()) && this.getStrToken()
						.equals(other.getStrToken()) && this.getStrUserPhone()
						.equals(other.getStrUserPhone()) && this.getStrUserNick()
						.equals(other.getStrUserNick()) && this.getInt64VipExpiryDate()
						== other.getInt64VipExpiryDate() && this.getInt64CreateTime() == other
						.getInt64CreateTime() && this.getInt64UpdateTime() == other
						.getInt64UpdateTime() && this.getStrHuaweiUserNick()
						.equals(other.getStrHuaweiUserNick()) && this.getStrHuaweiHeadImgUrl()
						.equals(other.getStrHuaweiHeadImgUrl()) && this.getStrGoogleNick()
						.equals(other.getStrGoogleNick()) && this.getStrGoogleHeadImgUrl()
						.equals(other.getStrGoogleHeadImgUrl()) && this.getStrGoogleAccountId()
						.equals(other.getStrGoogleAccountId()) && this.getStrUserNum()
						.equals(other.getStrUserNum()) && this.getStrAppleUserIdentifier()
						.equals(other.getStrAppleUserIdentifier()) && this.getStrAppleEmail()
						.equals(other.getStrAppleEmail()) && this.unknownFields.equals(other.unknownFields);
			}
		}

		/**
		 * Mixes in the descriptor hash, then for each field computes 37*hash + field number
		 * followed by 53*hash + value hash, letting int overflow wrap. memoizedHashCode 0 means
		 * not computed, so a result that happens to be 0 is recomputed on each call.
		 */
		@Override
		public int hashCode() {
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				// Example start: with descriptor hash d, the seed is 779 + d, and after field 1
				// the hash is 53*(37*(779+d)+1) + getStrUserId().hashCode().
				hash = 779 + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + this.getStrUserId().hashCode();
				hash = 37 * hash + 2;
				hash = 53 * hash + this.getStrWxUserNick().hashCode();
				hash = 37 * hash + 3;
				hash = 53 * hash + this.getStrWxHeadImgUrl().hashCode();
				hash = 37 * hash + 4;
				hash = 53 * hash + this.getStrToken().hashCode();
				hash = 37 * hash + 5;
				hash = 53 * hash + this.getStrUserPhone().hashCode();
				hash = 37 * hash + 6;
				hash = 53 * hash + this.getStrUserNick().hashCode();
				hash = 37 * hash + 7;
				// Internal.hashLong folds the two 32-bit halves of the long together with XOR, so
				// a value of 0 hashes to 0.
				hash = 53 * hash + Internal.hashLong(this.getInt64VipExpiryDate());
				hash = 37 * hash + 8;
				hash = 53 * hash + Internal.hashLong(this.getInt64CreateTime());
				hash = 37 * hash + 9;
				hash = 53 * hash + Internal.hashLong(this.getInt64UpdateTime());
				hash = 37 * hash + 10;
				hash = 53 * hash + this.getStrHuaweiUserNick().hashCode();
				hash = 37 * hash + 11;
				hash = 53 * hash + this.getStrHuaweiHeadImgUrl().hashCode();
				hash = 37 * hash + 12;
				hash = 53 * hash + this.getStrGoogleNick().hashCode();
				hash = 37 * hash + 13;
				hash = 53 * hash + this.getStrGoogleHeadImgUrl().hashCode();
				hash = 37 * hash + 14;
				hash = 53 * hash + this.getStrGoogleAccountId().hashCode();
				hash = 37 * hash + 15;
				hash = 53 * hash + this.getStrUserNum().hashCode();
				hash = 37 * hash + 16;
				hash = 53 * hash + this.getStrAppleUserIdentifier().hashCode();
				hash = 37 * hash + 17;
				hash = 53 * hash + this.getStrAppleEmail().hashCode();
				// Unknown fields are part of the hash, just as they are part of equals.
				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		/**
		 * Equivalent to new Builder(), through the default-instance shortcut in toBuilder.
		 */
		public static PbData.AccountInfo.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PbData.accountInfoDescriptor;
		}

		/**
		 * On the first call, binds the table's reflective accessors to the message and builder
		 * classes; later calls find them already bound.
		 */
		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			GeneratedMessageV3.FieldAccessorTable table = PbData.accountInfoFieldAccessorTable;
			// The raw Class cast lets the generic Builder class pass where the library expects a
			// builder type.
			table.ensureFieldAccessorsInitialized(PbData.AccountInfo.class, (Class) PbData.AccountInfo.Builder.class);
			return table;
		}

		@Override
		public AccountInfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}


		/**
		 * Returns an empty builder with default values, not a copy of this message.
		 */
		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}



		/**
		 * Mutable staging area for AccountInfo. Its public fields hold String or ByteString
		 * values, and buildPartial copies those references into a new message. The data itself is
		 * not copied, because both types are immutable.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
			public Object strUserId_;

			public Object strWxUserNick_;

			public Object strWxHeadImgUrl_;

			public Object strToken_;

			public Object strUserPhone_;

			public Object strUserNick_;

			public long int64VipExpiryDate_;

			public long int64CreateTime_;

			public long int64UpdateTime_;

			public Object strHuaweiHeadImgUrl_;

			public Object strGoogleNick_;

			public Object strGoogleHeadImgUrl_;

			public Object strGoogleAccountId_;

			public Object strUserNum_;

			public Object strAppleUserIdentifier_;

			public Object strAppleEmail_;
			public Object strHuaweiUserNick_;

			/**
			 * No-parent constructor. It sets every string to empty, while the longs start at 0 as
			 * Java defaults.
			 */
			public Builder() {
				this.strUserId_ = "";
				this.strWxUserNick_ = "";
				this.strWxHeadImgUrl_ = "";
				this.strToken_ = "";
				this.strUserPhone_ = "";
				this.strUserNick_ = "";
				this.strHuaweiUserNick_ = "";
				this.strHuaweiHeadImgUrl_ = "";
				this.strGoogleNick_ = "";
				this.strGoogleHeadImgUrl_ = "";
				this.strGoogleAccountId_ = "";
				this.strUserNum_ = "";
				this.strAppleUserIdentifier_ = "";
				this.strAppleEmail_ = "";
			}

			/**
			 * Parent constructor for nested builders. It leaves the string fields null, and
			 * newBuilderForType(parent) fills them in afterward.
			 */
			public Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PbData.accountInfoDescriptor;
			}

			@Override
			public final Message getDefaultInstanceForType() {
				return PbData.AccountInfo.getDefaultInstance();
			}


			/**
			 * isInitialized of the freshly built result returns true, so build returns exactly
			 * what buildPartial made.
			 */
			@Override
			public final Message build() {
				PbData.AccountInfo result = this.buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				} else {
					return result;
				}
			}






			/**
			 * Sends an AccountInfo argument to the typed mergeFrom below. Any other Message goes
			 * to the library's reflective merge, which works field by field through the
			 * descriptor.
			 */
			@Override
			public final AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof PbData.AccountInfo) {
					this.mergeFrom((PbData.AccountInfo) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}


			/**
			 * Delegates to the reflective path and returns this builder for chaining.
			 */
			@Override
			public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				super.addRepeatedField(field, value);
				return this;
			}

			/**
			 * Object-level copy. The clone shares the same String and ByteString references, which
			 * neither builder can change in place.
			 */
			@Override
			public final GeneratedMessageV3.Builder clone() {
				return (AccountInfo.Builder) super.clone();
			}



			/**
			 * Same lazy binding as the message-side method, reached through the builder.
			 */
			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PbData.accountInfoFieldAccessorTable;
				table.ensureFieldAccessorsInitialized(PbData.AccountInfo.class, (Class) PbData.AccountInfo.Builder.class);
				return table;
			}


			/**
			 * Merges the given set into the existing unknown fields through the library, rather
			 * than replacing them.
			 */
			@Override
			public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
				return (AccountInfo.Builder) super.mergeUnknownFields(fields);
			}

			/**
			 * Reflective setter that resolves the field through accountInfoFieldAccessorTable.
			 */
			@Override
			public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				super.setField(field, value);
				return this;
			}

			/**
			 * Replaces the builder's unknown fields as a whole.
			 */
			@Override
			public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) {
				super.setUnknownFields(fields);
				return this;
			}

			/**
			 * Copies each field reference into a new message. The builder stays usable, and later
			 * changes to it replace its own references rather than altering the built message.
			 */
			@Override
			public final PbData.AccountInfo buildPartial() {
				PbData.AccountInfo result = new PbData.AccountInfo(this);
				result.strUserId_ = this.strUserId_;
				result.strWxUserNick_ = this.strWxUserNick_;
				result.strWxHeadImgUrl_ = this.strWxHeadImgUrl_;
				result.strToken_ = this.strToken_;
				result.strUserPhone_ = this.strUserPhone_;
				result.strUserNick_ = this.strUserNick_;
				result.int64VipExpiryDate_ = this.int64VipExpiryDate_;
				result.int64CreateTime_ = this.int64CreateTime_;
				result.int64UpdateTime_ = this.int64UpdateTime_;
				result.strHuaweiUserNick_ = this.strHuaweiUserNick_;
				result.strHuaweiHeadImgUrl_ = this.strHuaweiHeadImgUrl_;
				result.strGoogleNick_ = this.strGoogleNick_;
				result.strGoogleHeadImgUrl_ = this.strGoogleHeadImgUrl_;
				result.strGoogleAccountId_ = this.strGoogleAccountId_;
				result.strUserNum_ = this.strUserNum_;
				result.strAppleUserIdentifier_ = this.strAppleUserIdentifier_;
				result.strAppleEmail_ = this.strAppleEmail_;
				// Marks this builder clean for its parent, if it has one, so that the next
				// onChanged notifies the parent again.
				onBuilt();
				return result;
			}

			/**
			 * Overwrites only the fields whose value in other is non-empty or nonzero, so a merge
			 * cannot reset a field to its default. For example, a builder holding nick "a" keeps
			 * it when merged with other's "", while other's "b" replaces it. The raw field object
			 * is taken, whichever form it is in.
			 */
			public final void mergeFrom(PbData.AccountInfo other) {
				// Merging the default instance changes nothing, so the method returns before
				// calling onChanged.
				if (other == PbData.AccountInfo.getDefaultInstance()) {
					return;
				}

				// isEmpty is checked on the decoded String, which can convert and cache other's
				// field as a String before its reference is copied.
				if (!other.getStrUserId().isEmpty()) {
					this.strUserId_ = other.strUserId_;
					onChanged();
				}

				if (!other.getStrWxUserNick().isEmpty()) {
					this.strWxUserNick_ = other.strWxUserNick_;
					onChanged();
				}

				if (!other.getStrWxHeadImgUrl().isEmpty()) {
					this.strWxHeadImgUrl_ = other.strWxHeadImgUrl_;
					onChanged();
				}

				if (!other.getStrToken().isEmpty()) {
					this.strToken_ = other.strToken_;
					onChanged();
				}

				if (!other.getStrUserPhone().isEmpty()) {
					this.strUserPhone_ = other.strUserPhone_;
					onChanged();
				}

				if (!other.getStrUserNick().isEmpty()) {
					this.strUserNick_ = other.strUserNick_;
					onChanged();
				}

				// For longs, nonzero counts as present, so a negative value is copied too.
				if (other.getInt64VipExpiryDate() != 0L) {
					this.int64VipExpiryDate_ = other.getInt64VipExpiryDate();
					onChanged();
				}

				if (other.getInt64CreateTime() != 0L) {
					this.int64CreateTime_ = other.getInt64CreateTime();
					onChanged();
				}

				if (other.getInt64UpdateTime() != 0L) {
					this.int64UpdateTime_ = other.getInt64UpdateTime();
					onChanged();
				}

				if (!other.getStrHuaweiUserNick().isEmpty()) {
					this.strHuaweiUserNick_ = other.strHuaweiUserNick_;
					onChanged();
				}

				if (!other.getStrHuaweiHeadImgUrl().isEmpty()) {
					this.strHuaweiHeadImgUrl_ = other.strHuaweiHeadImgUrl_;
					onChanged();
				}

				if (!other.getStrGoogleNick().isEmpty()) {
					this.strGoogleNick_ = other.strGoogleNick_;
					onChanged();
				}

				if (!other.getStrGoogleHeadImgUrl().isEmpty()) {
					this.strGoogleHeadImgUrl_ = other.strGoogleHeadImgUrl_;
					onChanged();
				}

				if (!other.getStrGoogleAccountId().isEmpty()) {
					this.strGoogleAccountId_ = other.strGoogleAccountId_;
					onChanged();
				}

				if (!other.getStrUserNum().isEmpty()) {
					this.strUserNum_ = other.strUserNum_;
					onChanged();
				}

				if (!other.getStrAppleUserIdentifier().isEmpty()) {
					this.strAppleUserIdentifier_ = other.strAppleUserIdentifier_;
					onChanged();
				}

				if (!other.getStrAppleEmail().isEmpty()) {
					this.strAppleEmail_ = other.strAppleEmail_;
					onChanged();
				}

				// Unknown fields are merged, not replaced, and onChanged runs even when nothing
				// else changed.
				super.mergeUnknownFields(other.unknownFields);
				onChanged();
			}

			/**
			 * Parses a full AccountInfo from the stream and merges it in. On a parse error, the
			 * finally block merges the partial message attached to the exception before the error
			 * is rethrown, so the builder keeps the fields read before the failure.
			 */
			public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PbData.AccountInfo parsedMessage = null;

				try {
					parsedMessage = (PbData.AccountInfo) PbData.AccountInfo.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PbData.AccountInfo) e.getUnfinishedMessage();
					// unwrapIOException returns the underlying IOException when the error came
					// from the stream, and otherwise the parse exception itself.
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}
				return this;
			}
		}
	}

	/**
	 * Immutable entry of nine string fields numbered 1 to 9, produced by parsing or by
	 * IdiomWord.Builder's per-field setters. IdiomWordCollection stores a list of these and parses
	 * each one with this class's parser.
	 */
	public static final class IdiomWord extends GeneratedMessageV3 implements IdiomWordOrBuilder {
		/**
		 * Every field here is a string, so each tag is number*8+2: from 10 for word up to 74 for
		 * wordsex.
		 */
		public static final int WORD_FIELD_NUMBER = 1;
		public static final int ABBREVIATION_FIELD_NUMBER = 2;
		public static final int DERIVATION_FIELD_NUMBER = 3;
		public static final int EXAMPLE_FIELD_NUMBER = 4;
		public static final int EXPLANATION_FIELD_NUMBER = 5;
		public static final int PINYIN_FIELD_NUMBER = 6;
		public static final int SIMILAR_FIELD_NUMBER = 7;
		public static final int OPPOSITE_FIELD_NUMBER = 8;
		public static final int WORDSEX_FIELD_NUMBER = 9;
		private static final long serialVersionUID = 0L;
		/**
		 * All nine strings are empty. Identity with this instance short-circuits toBuilder and
		 * Builder.mergeFrom.
		 */
		private static final IdiomWord DEFAULT_INSTANCE = new IdiomWord();
		/**
		 * Also used by IdiomWordCollection, through IdiomWord.parser(), to read each
		 * length-delimited element.
		 */
		private static final Parser<IdiomWord> PARSER = new AbstractParser<IdiomWord>() {
			@Override
			public IdiomWord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new IdiomWord(input, extensionRegistry);
			}
		};

		/**
		 * String or ByteString, with the same lazy caching as the other string messages.
		 */
		private volatile Object word_;

		private volatile Object abbreviation_;

		private volatile Object derivation_;

		private volatile Object example_;

		private volatile Object explanation_;

		private volatile Object pinyin_;

		private volatile Object similar_;

		private volatile Object opposite_;

		private volatile Object wordsex_;

		/**
		 * Same -1/1 cache as in the other messages, filled by isInitialized.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Used only by buildPartial, which then sets the nine field references itself.
		 */
		private IdiomWord(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Defaults for the default instance and for the start of parsing. Fields not present on
		 * the wire stay empty.
		 */
		private IdiomWord() {
			this.word_ = "";
			this.abbreviation_ = "";
			this.derivation_ = "";
			this.example_ = "";
			this.explanation_ = "";
			this.pinyin_ = "";
			this.similar_ = "";
			this.opposite_ = "";
			this.wordsex_ = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Every recognized tag has wire type 2. A known field number sent with another wire type,
		 * for example tag 8 for field 1 as a varint, matches no case and is kept as an unknown
		 * field.
		 */
		private IdiomWord(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// rejects a null registry
			extensionRegistry.getClass();
			// Unrecognized entries collect here and become the message's unknownFields at the end.
			UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
			boolean done = false;

			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							this.word_ = input.readStringRequireUtf8();
							break;
						case 18:
							this.abbreviation_ = input.readStringRequireUtf8();
							break;
						case 26:
							this.derivation_ = input.readStringRequireUtf8();
							break;
						case 34:
							this.example_ = input.readStringRequireUtf8();
							break;
						case 42:
							this.explanation_ = input.readStringRequireUtf8();
							break;
						case 50:
							this.pinyin_ = input.readStringRequireUtf8();
							break;
						// Tag 58 = 7<<3 | 2 for similar; the tags climb by 8 for each field
						// number.
						case 58:
							this.similar_ = input.readStringRequireUtf8();
							break;
						case 66:
							this.opposite_ = input.readStringRequireUtf8();
							break;
						// Tag 74 = 9<<3 | 2, the last field this parser recognizes.
						case 74:
							this.wordsex_ = input.readStringRequireUtf8();
							break;
						// Everything else is preserved as an unknown field; only an end-group tag
						// stops the loop here.
						default:
							if (!parseUnknownFieldProto3(input, unknownFields1, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partial IdiomWord travels with the exception, so a merging builder can keep
				// what was read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Set even when parsing fails, so the partial message always has an unknown-field
				// set.
				this.unknownFields = unknownFields1.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Copies only the prototype's non-empty fields into a fresh builder.
		 */
		public static IdiomWord.Builder newBuilder(IdiomWord prototype) {
			IdiomWord.Builder builder = DEFAULT_INSTANCE.toBuilder();
			builder.mergeFrom(prototype);
			return builder;
		}

		/**
		 * The default instance needs no merge; every other instance copies its non-empty fields
		 * and unknown fields into the new builder.
		 */
		@Override
		public IdiomWord.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new IdiomWord.Builder();
			}
			IdiomWord.Builder builder = new IdiomWord.Builder();
			builder.mergeFrom(this);
			return builder;
		}

		/**
		 * Builder(parent) starts with null strings, so each one is set to empty before the builder
		 * is returned.
		 */
		@Override
		public IdiomWord.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			IdiomWord.Builder builder = new IdiomWord.Builder(parent);
			builder.word_ = "";
			builder.abbreviation_ = "";
			builder.derivation_ = "";
			builder.example_ = "";
			builder.explanation_ = "";
			builder.pinyin_ = "";
			builder.similar_ = "";
			builder.opposite_ = "";
			builder.wordsex_ = "";
			return builder;
		}

		public static IdiomWord getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Returns the shared PARSER for use without an instance, as IdiomWordCollection does for
		 * its elements.
		 */
		public static Parser<IdiomWord> parser() {
			return PARSER;
		}

		@Override
		public Parser<IdiomWord> getParserForType() {
			return PARSER;
		}

		/**
		 * Decodes a ByteString once and keeps the String in its place, so repeated calls after
		 * that return the cached text.
		 */
		public String getWord() {
			Object ref = this.word_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.word_ = s;
				return s;
			}
		}

		/**
		 * Encodes once and keeps the ByteString. writeTo and getSerializedSize call this first, so
		 * after serialization the field holds bytes.
		 */
		public ByteString getWordBytes() {
			Object ref = this.word_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.word_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getAbbreviation() {
			Object ref = this.abbreviation_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.abbreviation_ = s;
				return s;
			}
		}

		public ByteString getAbbreviationBytes() {
			Object ref = this.abbreviation_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.abbreviation_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getDerivation() {
			Object ref = this.derivation_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.derivation_ = s;
				return s;
			}
		}

		public ByteString getDerivationBytes() {
			Object ref = this.derivation_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.derivation_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Calling getExample and getExampleBytes in turn converts each time, because each stores
		 * its own form in example_.
		 */
		public String getExample() {
			Object ref = this.example_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.example_ = s;
				return s;
			}
		}

		/**
		 * Returns the cached UTF-8 bytes for field 4, creating and storing them if the field held
		 * a String.
		 */
		public ByteString getExampleBytes() {
			Object ref = this.example_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.example_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getExplanation() {
			Object ref = this.explanation_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.explanation_ = s;
				return s;
			}
		}

		public ByteString getExplanationBytes() {
			Object ref = this.explanation_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.explanation_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getPinyin() {
			Object ref = this.pinyin_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.pinyin_ = s;
				return s;
			}
		}

		public ByteString getPinyinBytes() {
			Object ref = this.pinyin_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.pinyin_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getSimilar() {
			Object ref = this.similar_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.similar_ = s;
				return s;
			}
		}

		public ByteString getSimilarBytes() {
			Object ref = this.similar_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.similar_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getOpposite() {
			Object ref = this.opposite_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.opposite_ = s;
				return s;
			}
		}

		public ByteString getOppositeBytes() {
			Object ref = this.opposite_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.opposite_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		public String getWordsex() {
			Object ref = this.wordsex_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.wordsex_ = s;
				return s;
			}
		}

		public ByteString getWordsexBytes() {
			Object ref = this.wordsex_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.wordsex_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Parses one complete IdiomWord from the buffer through PARSER.
		 */
		public static IdiomWord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (IdiomWord) PARSER.parseFrom(data);
		}

		public static IdiomWord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (IdiomWord) PARSER.parseFrom(data, extensionRegistry);
		}

		public static IdiomWord parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (IdiomWord) PARSER.parseFrom(data);
		}

		public static IdiomWord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (IdiomWord) PARSER.parseFrom(data, extensionRegistry);
		}

		public static IdiomWord parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (IdiomWord) PARSER.parseFrom(data);
		}

		public static IdiomWord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (IdiomWord) PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Reads the whole stream as a single IdiomWord, passing stream failures through as
		 * IOException.
		 */
		public static IdiomWord parseFrom(InputStream input) throws IOException {
			return (IdiomWord) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static IdiomWord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (IdiomWord) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Expects a varint length before the message, the same framing each element has inside
		 * IdiomWordCollection.
		 */
		public static IdiomWord parseDelimitedFrom(InputStream input) throws IOException {
			return (IdiomWord) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static IdiomWord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (IdiomWord) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static IdiomWord parseFrom(CodedInputStream input) throws IOException {
			return (IdiomWord) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static IdiomWord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (IdiomWord) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * IdiomWord has no required fields, so this returns true after storing 1 on its first
		 * call.
		 */
		@Override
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

		/**
		 * Empty strings are omitted, so an IdiomWord with only word "x" serializes to 3 bytes: tag
		 * 10, length 1, then the byte for x.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (!this.getWordBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.word_);
			}

			if (!this.getAbbreviationBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.abbreviation_);
			}

			if (!this.getDerivationBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, this.derivation_);
			}

			if (!this.getExampleBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, this.example_);
			}

			if (!this.getExplanationBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, this.explanation_);
			}

			if (!this.getPinyinBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 6, this.pinyin_);
			}

			if (!this.getSimilarBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 7, this.similar_);
			}

			if (!this.getOppositeBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 8, this.opposite_);
			}

			if (!this.getWordsexBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 9, this.wordsex_);
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Memoized in memoizedSize. The per-field terms match exactly what writeTo emits.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (!this.getWordBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(1, this.word_);
				}

				if (!this.getAbbreviationBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(2, this.abbreviation_);
				}

				if (!this.getDerivationBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(3, this.derivation_);
				}

				if (!this.getExampleBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(4, this.example_);
				}

				if (!this.getExplanationBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(5, this.explanation_);
				}

				if (!this.getPinyinBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(6, this.pinyin_);
				}

				if (!this.getSimilarBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(7, this.similar_);
				}

				if (!this.getOppositeBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(8, this.opposite_);
				}

				if (!this.getWordsexBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(9, this.wordsex_);
				}

				// Unknown fields add their own encoded size, since writeTo writes them last.
				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * Compares field by field on decoded strings, with && stopping at the first mismatch.
		 * Unknown fields must match too.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof IdiomWord)) {
				return super.equals(obj);
			} else {
				IdiomWord other = (IdiomWord) obj;
				return this.getWord().equals(other.getWord()) && this.getAbbreviation()
						.equals(other.getAbbreviation()) && this.getDerivation()
						.equals(other.getDerivation()) && this.getExample()
						.equals(other.getExample()) && this.getExplanation()
						.equals(other.getExplanation()) && this.getPinyin()
						.equals(other.getPinyin()) && this.getSimilar().equals(other.getSimilar()) && this.getOpposite()
						.equals(other.getOpposite()) && this.getWordsex().equals(other.getWordsex()) && this.unknownFields
						.equals(other.unknownFields);
			}
		}

		/**
		 * Same scheme as AccountInfo.hashCode with nine fields. An empty string hashes to 0, so an
		 * all-empty IdiomWord hashes from only the descriptor term, the field-number terms and the
		 * unknown fields.
		 */
		@Override
		public int hashCode() {
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + this.getWord().hashCode();
				hash = 37 * hash + 2;
				hash = 53 * hash + this.getAbbreviation().hashCode();
				hash = 37 * hash + 3;
				hash = 53 * hash + this.getDerivation().hashCode();
				hash = 37 * hash + 4;
				hash = 53 * hash + this.getExample().hashCode();
				hash = 37 * hash + 5;
				hash = 53 * hash + this.getExplanation().hashCode();
				hash = 37 * hash + 6;
				hash = 53 * hash + this.getPinyin().hashCode();
				hash = 37 * hash + 7;
				hash = 53 * hash + this.getSimilar().hashCode();
				hash = 37 * hash + 8;
				hash = 53 * hash + this.getOpposite().hashCode();
				hash = 37 * hash + 9;
				hash = 53 * hash + this.getWordsex().hashCode();
				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		/**
		 * Goes through toBuilder on the default instance, which returns a new empty Builder.
		 */
		public static PbData.IdiomWord.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PbData.idiomWordDescriptor;
		}

		/**
		 * Binds the reflective accessors from idiomWordFieldAccessorTable to IdiomWord and its
		 * Builder on first use.
		 */
		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			GeneratedMessageV3.FieldAccessorTable table = PbData.idiomWordFieldAccessorTable;
			table.ensureFieldAccessorsInitialized(PbData.IdiomWord.class, (Class) PbData.IdiomWord.Builder.class);
			return table;
		}

		@Override
		public IdiomWord getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}


		/**
		 * Returns an empty builder, not a copy of this message.
		 */
		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}



		/**
		 * Mutable staging area with a set, get, set-bytes and clear method for each field. Each
		 * mutator stores the given object as is and reports the change through onChanged;
		 * buildPartial then shares the references with the message.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder implements IdiomWordOrBuilder {
			public Object word_;

			public Object abbreviation_;

			public Object derivation_;

			public Object example_;

			public Object explanation_;

			public Object pinyin_;

			public Object similar_;

			public Object opposite_;

			public Object wordsex_;

			/**
			 * No-parent constructor; every field starts as the empty string.
			 */
			public Builder() {
				this.word_ = "";
				this.abbreviation_ = "";
				this.derivation_ = "";
				this.example_ = "";
				this.explanation_ = "";
				this.pinyin_ = "";
				this.similar_ = "";
				this.opposite_ = "";
				this.wordsex_ = "";
			}

			/**
			 * Leaves the fields null; newBuilderForType(parent) sets them to empty afterward.
			 */
			public Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PbData.idiomWordDescriptor;
			}

			@Override
			public final Message getDefaultInstanceForType() {
				return PbData.IdiomWord.getDefaultInstance();
			}


			/**
			 * The return type is narrowed to IdiomWord. Since isInitialized returns true for the
			 * new result, this returns the buildPartial result.
			 */
			@Override
			public final PbData.IdiomWord build() {
				PbData.IdiomWord result = this.buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				} else {
					return result;
				}
			}






			/**
			 * A same-type argument goes to the typed merge below; anything else goes through the
			 * library's reflective field merge.
			 */
			@Override
			public final AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof PbData.IdiomWord) {
					this.mergeFrom((PbData.IdiomWord) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}


			@Override
			public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				super.addRepeatedField(field, value);
				return this;
			}

			@Override
			public final GeneratedMessageV3.Builder clone() {
				return (IdiomWord.Builder) super.clone();
			}



			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PbData.idiomWordFieldAccessorTable;
				table.ensureFieldAccessorsInitialized(PbData.IdiomWord.class, (Class) PbData.IdiomWord.Builder.class);
				return table;
			}


			@Override
			public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
				return (IdiomWord.Builder) super.mergeUnknownFields(fields);
			}

			@Override
			public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				super.setField(field, value);
				return this;
			}

			@Override
			public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) {
				super.setUnknownFields(fields);
				return this;
			}

			/**
			 * Copies the nine references into a new IdiomWord and notifies the parent. Later
			 * setter calls on this builder do not affect the returned message.
			 */
			@Override
			public final PbData.IdiomWord buildPartial() {
				PbData.IdiomWord result = new PbData.IdiomWord(this);
				result.word_ = this.word_;
				result.abbreviation_ = this.abbreviation_;
				result.derivation_ = this.derivation_;
				result.example_ = this.example_;
				result.explanation_ = this.explanation_;
				result.pinyin_ = this.pinyin_;
				result.similar_ = this.similar_;
				result.opposite_ = this.opposite_;
				result.wordsex_ = this.wordsex_;
				onBuilt();
				return result;
			}

			/**
			 * Stores the value as given, without copying it. buildPartial later hands the same
			 * reference to the message.
			 */
			public Builder setWord(String value) {
				this.word_ = value;
				onChanged();
				return this;
			}

			public Builder setAbbreviation(String value) {
				this.abbreviation_ = value;
				onChanged();
				return this;
			}

			public Builder setDerivation(String value) {
				this.derivation_ = value;
				onChanged();
				return this;
			}

			public Builder setExample(String value) {
				this.example_ = value;
				onChanged();
				return this;
			}

			public Builder setExplanation(String value) {
				this.explanation_ = value;
				onChanged();
				return this;
			}

			public Builder setPinyin(String value) {
				this.pinyin_ = value;
				onChanged();
				return this;
			}

			public Builder setSimilar(String value) {
				this.similar_ = value;
				onChanged();
				return this;
			}

			public Builder setOpposite(String value) {
				this.opposite_ = value;
				onChanged();
				return this;
			}

			public Builder setWordsex(String value) {
				this.wordsex_ = value;
				onChanged();
				return this;
			}

			/**
			 * Converts without caching, unlike the message getter, so the builder's field keeps
			 * whichever form was last set.
			 */
			public String getWord() {
				return this.word_ instanceof String ? (String) this.word_ : ((ByteString) this.word_).toStringUtf8();
			}

			/**
			 * Encodes a String each time it is called, again without storing the result.
			 */
			public ByteString getWordBytes() {
				return this.word_ instanceof String ? ByteString.copyFromUtf8((String) this.word_) : (ByteString) this.word_;
			}

			/**
			 * Stores the bytes as given. They are decoded to a String only when getWord is called,
			 * here or on the built message.
			 */
			public Builder setWordBytes(ByteString value) {
				this.word_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets to the default instance's value, which is the empty string, and reports the
			 * change.
			 */
			public Builder clearWord() {
				this.word_ = PbData.IdiomWord.getDefaultInstance().getWord();
				onChanged();
				return this;
			}

			public String getAbbreviation() {
				return this.abbreviation_ instanceof String ? (String) this.abbreviation_ : ((ByteString) this.abbreviation_).toStringUtf8();
			}

			public ByteString getAbbreviationBytes() {
				return this.abbreviation_ instanceof String ? ByteString.copyFromUtf8((String) this.abbreviation_) : (ByteString) this.abbreviation_;
			}

			public Builder setAbbreviationBytes(ByteString value) {
				this.abbreviation_ = value;
				onChanged();
				return this;
			}

			public Builder clearAbbreviation() {
				this.abbreviation_ = PbData.IdiomWord.getDefaultInstance().getAbbreviation();
				onChanged();
				return this;
			}

			public String getDerivation() {
				return this.derivation_ instanceof String ? (String) this.derivation_ : ((ByteString) this.derivation_).toStringUtf8();
			}

			public ByteString getDerivationBytes() {
				return this.derivation_ instanceof String ? ByteString.copyFromUtf8((String) this.derivation_) : (ByteString) this.derivation_;
			}

			public Builder setDerivationBytes(ByteString value) {
				this.derivation_ = value;
				onChanged();
				return this;
			}

			public Builder clearDerivation() {
				this.derivation_ = PbData.IdiomWord.getDefaultInstance().getDerivation();
				onChanged();
				return this;
			}

			public String getExample() {
				return this.example_ instanceof String ? (String) this.example_ : ((ByteString) this.example_).toStringUtf8();
			}

			public ByteString getExampleBytes() {
				return this.example_ instanceof String ? ByteString.copyFromUtf8((String) this.example_) : (ByteString) this.example_;
			}

			public Builder setExampleBytes(ByteString value) {
				this.example_ = value;
				onChanged();
				return this;
			}

			public Builder clearExample() {
				this.example_ = PbData.IdiomWord.getDefaultInstance().getExample();
				onChanged();
				return this;
			}

			public String getExplanation() {
				return this.explanation_ instanceof String ? (String) this.explanation_ : ((ByteString) this.explanation_).toStringUtf8();
			}

			public ByteString getExplanationBytes() {
				return this.explanation_ instanceof String ? ByteString.copyFromUtf8((String) this.explanation_) : (ByteString) this.explanation_;
			}

			public Builder setExplanationBytes(ByteString value) {
				this.explanation_ = value;
				onChanged();
				return this;
			}

			public Builder clearExplanation() {
				this.explanation_ = PbData.IdiomWord.getDefaultInstance().getExplanation();
				onChanged();
				return this;
			}

			public String getPinyin() {
				return this.pinyin_ instanceof String ? (String) this.pinyin_ : ((ByteString) this.pinyin_).toStringUtf8();
			}

			public ByteString getPinyinBytes() {
				return this.pinyin_ instanceof String ? ByteString.copyFromUtf8((String) this.pinyin_) : (ByteString) this.pinyin_;
			}

			public Builder setPinyinBytes(ByteString value) {
				this.pinyin_ = value;
				onChanged();
				return this;
			}

			public Builder clearPinyin() {
				this.pinyin_ = PbData.IdiomWord.getDefaultInstance().getPinyin();
				onChanged();
				return this;
			}

			public String getSimilar() {
				return this.similar_ instanceof String ? (String) this.similar_ : ((ByteString) this.similar_).toStringUtf8();
			}

			public ByteString getSimilarBytes() {
				return this.similar_ instanceof String ? ByteString.copyFromUtf8((String) this.similar_) : (ByteString) this.similar_;
			}

			public Builder setSimilarBytes(ByteString value) {
				this.similar_ = value;
				onChanged();
				return this;
			}

			public Builder clearSimilar() {
				this.similar_ = PbData.IdiomWord.getDefaultInstance().getSimilar();
				onChanged();
				return this;
			}

			public String getOpposite() {
				return this.opposite_ instanceof String ? (String) this.opposite_ : ((ByteString) this.opposite_).toStringUtf8();
			}

			public ByteString getOppositeBytes() {
				return this.opposite_ instanceof String ? ByteString.copyFromUtf8((String) this.opposite_) : (ByteString) this.opposite_;
			}

			public Builder setOppositeBytes(ByteString value) {
				this.opposite_ = value;
				onChanged();
				return this;
			}

			public Builder clearOpposite() {
				this.opposite_ = PbData.IdiomWord.getDefaultInstance().getOpposite();
				onChanged();
				return this;
			}

			public String getWordsex() {
				return this.wordsex_ instanceof String ? (String) this.wordsex_ : ((ByteString) this.wordsex_).toStringUtf8();
			}

			public ByteString getWordsexBytes() {
				return this.wordsex_ instanceof String ? ByteString.copyFromUtf8((String) this.wordsex_) : (ByteString) this.wordsex_;
			}

			public Builder setWordsexBytes(ByteString value) {
				this.wordsex_ = value;
				onChanged();
				return this;
			}

			public Builder clearWordsex() {
				this.wordsex_ = PbData.IdiomWord.getDefaultInstance().getWordsex();
				onChanged();
				return this;
			}

			/**
			 * Overwrites only the fields that are non-empty in other. For example, if this builder
			 * has explanation "a" and other has "", the result keeps "a"; if other has "b", it
			 * becomes "b". Unknown fields are merged afterward.
			 */
			public final void mergeFrom(PbData.IdiomWord other) {
				if (other == PbData.IdiomWord.getDefaultInstance()) {
					return;
				}

				// The check decodes other's word, so other's field may be left cached as a String
				// before its reference is copied.
				if (!other.getWord().isEmpty()) {
					this.word_ = other.word_;
					onChanged();
				}

				if (!other.getAbbreviation().isEmpty()) {
					this.abbreviation_ = other.abbreviation_;
					onChanged();
				}

				if (!other.getDerivation().isEmpty()) {
					this.derivation_ = other.derivation_;
					onChanged();
				}

				if (!other.getExample().isEmpty()) {
					this.example_ = other.example_;
					onChanged();
				}

				if (!other.getExplanation().isEmpty()) {
					this.explanation_ = other.explanation_;
					onChanged();
				}

				if (!other.getPinyin().isEmpty()) {
					this.pinyin_ = other.pinyin_;
					onChanged();
				}

				if (!other.getSimilar().isEmpty()) {
					this.similar_ = other.similar_;
					onChanged();
				}

				if (!other.getOpposite().isEmpty()) {
					this.opposite_ = other.opposite_;
					onChanged();
				}

				if (!other.getWordsex().isEmpty()) {
					this.wordsex_ = other.wordsex_;
					onChanged();
				}

				// Runs even when no string field changed, so the parent builder is always notified
				// after a merge.
				super.mergeUnknownFields(other.unknownFields);
				onChanged();
			}

			/**
			 * Parses one IdiomWord and merges it. On failure, the fields already read are merged
			 * in the finally block before the underlying error is rethrown.
			 */
			public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PbData.IdiomWord parsedMessage = null;

				try {
					parsedMessage = (PbData.IdiomWord) PbData.IdiomWord.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PbData.IdiomWord) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}
				return this;
			}
		}
	}

	/**
	 * Marker type with no methods of its own. IdiomWord and its Builder implement it, and
	 * IdiomWordCollection returns its elements through it from getWordsOrBuilder.
	 */
	public interface IdiomWordOrBuilder extends MessageOrBuilder {
	}

	/**
	 * Message with one repeated IdiomWord field, number 1. A built message holds an unmodifiable
	 * list. Its Builder manages that list directly until a nested element builder is requested,
	 * and through a RepeatedFieldBuilderV3 after that.
	 */
	public static final class IdiomWordCollection extends GeneratedMessageV3 implements MessageOrBuilder {
		/**
		 * Tag for each element is 1<<3 | 2 = 10, one tag per IdiomWord.
		 */
		public static final int WORDS_FIELD_NUMBER = 1;
		private static final long serialVersionUID = 0L;
		/**
		 * Holds the shared empty list, so getWordsCount on it returns 0.
		 */
		private static final PbData.IdiomWordCollection DEFAULT_INSTANCE = new PbData.IdiomWordCollection();
		private static final Parser<PbData.IdiomWordCollection> PARSER = new AbstractParser<PbData.IdiomWordCollection>() {
			@Override
			public PbData.IdiomWordCollection parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PbData.IdiomWordCollection(input, extensionRegistry);
			}
		};

		/**
		 * Collections.emptyList by default, an unmodifiable ArrayList after parsing, or whatever
		 * list buildPartial handed over. getWordsList returns this reference directly.
		 */
		private List<PbData.IdiomWord> words_;

		private byte memoizedIsInitialized = -1;

		private IdiomWordCollection(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Starts from the shared immutable empty list; parsing replaces it only when the first
		 * element arrives.
		 */
		private IdiomWordCollection() {
			this.words_ = Collections.emptyList();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Each tag 10 carries one complete IdiomWord. Elements are appended in stream order, so
		 * three such tags give a list of three.
		 */
		private IdiomWordCollection(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// rejects a null registry
			extensionRegistry.getClass();
			UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
			// Becomes 1 once words_ has been replaced by a private ArrayList. The flag avoids
			// allocating a new list for each element and tells the finally block whether wrapping
			// is needed.
			int mutableBitField0 = 0;
			boolean done = false;

			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							// The first element swaps the immutable empty list for a growable one;
							// later elements reuse that list.
							if (mutableBitField0 != 1) {
								this.words_ = new ArrayList<>();
								mutableBitField0 = 1;
							}

							// readMessage reads the length prefix, limits the stream to that many
							// bytes and parses them with IdiomWord's parser, counting toward the
							// stream's recursion limit.
							this.words_.add(input.readMessage(PbData.IdiomWord.parser(), extensionRegistry));
							break;
						default:
							if (!parseUnknownFieldProto3(input, unknownFields1, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Wraps the list read so far, even on error, so neither the finished nor the
				// partial message exposes a mutable list. With no words, the shared empty list
				// stays in place.
				if (mutableBitField0 == 1) {
					this.words_ = Collections.unmodifiableList(this.words_);
				}

				this.unknownFields = unknownFields1.build();
				this.makeExtensionsImmutable();
			}
		}

		/**
		 * Adopts or appends the prototype's words into a fresh builder, following the list rules
		 * of Builder.mergeFrom.
		 */
		public static PbData.IdiomWordCollection.Builder newBuilder(PbData.IdiomWordCollection prototype) {
			PbData.IdiomWordCollection.Builder builder = DEFAULT_INSTANCE.toBuilder();
			builder.mergeFrom(prototype);
			return builder;
		}

		/**
		 * Non-default instances go through mergeFrom, which adopts this message's list by
		 * reference rather than copying it.
		 */
		@Override
		public PbData.IdiomWordCollection.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PbData.IdiomWordCollection.Builder();
			}
			PbData.IdiomWordCollection.Builder builder = new PbData.IdiomWordCollection.Builder();
			builder.mergeFrom(this);
			return builder;
		}

		/**
		 * Builder(parent) leaves words_ null, so it is set to the empty list here. When
		 * alwaysUseFieldBuilders is on, the list is moved straight into a field builder.
		 */
		@Override
		public PbData.IdiomWordCollection.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			PbData.IdiomWordCollection.Builder builder = new PbData.IdiomWordCollection.Builder(parent);
			builder.words_ = Collections.emptyList();
			if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				builder.getWordsFieldBuilder();
			}
			return builder;
		}

		public static PbData.IdiomWordCollection getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<PbData.IdiomWordCollection> parser() {
			return PARSER;
		}

		@Override
		public Parser<PbData.IdiomWordCollection> getParserForType() {
			return PARSER;
		}

		/**
		 * Returns the stored list itself. In every path shown, that list is the shared empty list,
		 * an unmodifiable wrapper, or a list taken from another built message.
		 */
		public List<PbData.IdiomWord> getWordsList() {
			return this.words_;
		}

		/**
		 * Same list, typed through the marker interface that IdiomWord implements.
		 */
		public List<? extends PbData.IdiomWordOrBuilder> getWordsOrBuilderList() {
			return this.words_;
		}

		/**
		 * Returns 0 for the default instance and for a parse that saw no tag 10.
		 */
		public int getWordsCount() {
			return this.words_.size();
		}

		/**
		 * Throws IndexOutOfBoundsException for an index outside 0 to count-1.
		 */
		public PbData.IdiomWord getWords(int index) {
			return (PbData.IdiomWord) this.words_.get(index);
		}

		public PbData.IdiomWordOrBuilder getWordsOrBuilder(int index) {
			return (PbData.IdiomWordOrBuilder) this.words_.get(index);
		}

		public static PbData.IdiomWordCollection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (PbData.IdiomWordCollection) PARSER.parseFrom(data);
		}

		public static PbData.IdiomWordCollection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.IdiomWordCollection) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.IdiomWordCollection parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (PbData.IdiomWordCollection) PARSER.parseFrom(data);
		}

		public static PbData.IdiomWordCollection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.IdiomWordCollection) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.IdiomWordCollection parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (PbData.IdiomWordCollection) PARSER.parseFrom(data);
		}

		public static PbData.IdiomWordCollection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.IdiomWordCollection) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.IdiomWordCollection parseFrom(InputStream input) throws IOException {
			return (PbData.IdiomWordCollection) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PbData.IdiomWordCollection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (PbData.IdiomWordCollection) GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static PbData.IdiomWordCollection parseDelimitedFrom(InputStream input) throws IOException {
			return (PbData.IdiomWordCollection) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PbData.IdiomWordCollection parseDelimitedFrom(InputStream input,
																	ExtensionRegistryLite extensionRegistry) throws IOException {
			return (PbData.IdiomWordCollection) GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static PbData.IdiomWordCollection parseFrom(CodedInputStream input) throws IOException {
			return (PbData.IdiomWordCollection) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PbData.IdiomWordCollection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (PbData.IdiomWordCollection) GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * No required fields exist here or in IdiomWord, so this always ends up returning true.
		 */
		@Override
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

		/**
		 * Each element is written as its own tag-1 entry with a length prefix. An empty list
		 * writes nothing for the field.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.words_.size(); ++i) {
				output.writeMessage(1, this.words_.get(i));
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Memoized in memoizedSize; -1 marks it as not yet computed.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				// computeMessageSize adds the tag, the length varint and the element's own size,
				// so an element of 3 bytes costs 1 + 1 + 3 = 5.
				for (int i = 0; i < this.words_.size(); ++i) {
					size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.words_.get(i));
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * List equality compares elements pairwise, in order, with IdiomWord.equals, so the same
		 * words in a different order are not equal.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof PbData.IdiomWordCollection)) {
				return super.equals(obj);
			} else {
				PbData.IdiomWordCollection other = (PbData.IdiomWordCollection) obj;
				return this.getWordsList().equals(other.getWordsList()) && this.unknownFields
						.equals(other.unknownFields);
			}
		}

		/**
		 * Memoized like the other messages; 0 means not computed.
		 */
		@Override
		public int hashCode() {
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + getDescriptor().hashCode();
				// The field term is added only for a non-empty list, so an empty collection hashes
				// from the descriptor and unknown fields alone: 29*(779 + d) + u.
				if (this.getWordsCount() > 0) {
					// Combines both multipliers in one step. (37*hash + 1)*53 + v equals the
					// two-step form the other messages use, with the list's hash as v.
					hash = (37 * hash + 1) * 53 + this.getWordsList().hashCode();
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		public static PbData.IdiomWordCollection.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PbData.idiomWordCollectionDescriptor;
		}

		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			GeneratedMessageV3.FieldAccessorTable table = PbData.idiomWordCollectionFieldAccessorTable;
			table.ensureFieldAccessorsInitialized(PbData.IdiomWordCollection.class,
					(Class) PbData.IdiomWordCollection.Builder.class);
			return table;
		}

		@Override
		public IdiomWordCollection getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}


		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}



		/**
		 * Keeps the words in one of two modes: a plain list in words_ while wordsBuilder_ is null,
		 * or a RepeatedFieldBuilderV3 after getWordsFieldBuilder. In the second mode words_ is
		 * null and every method goes through wordsBuilder_.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
			/**
			 * Bit 1 set means words_ is an ArrayList this builder owns and may change in place. If
			 * the bit is clear, words_ may be the shared empty list or a built message's list, and
			 * must be copied before any change.
			 */
			public int bitField0_;

			/**
			 * Null until getWordsFieldBuilder runs. Once set, it owns the elements and words_ is
			 * no longer used.
			 */
			public RepeatedFieldBuilderV3<PbData.IdiomWord, PbData.IdiomWord.Builder, PbData.IdiomWordOrBuilder> wordsBuilder_;

			/**
			 * The list in list mode. Whether this builder may change it is tracked by bit 1 of
			 * bitField0_.
			 */
			public List<PbData.IdiomWord> words_;

			/**
			 * Starts with the shared empty list and no ownership bit. alwaysUseFieldBuilders is a
			 * library flag; when it is set, the field builder is created at once.
			 */
			public Builder() {
				this.words_ = Collections.emptyList();
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					this.getWordsFieldBuilder();
				}
			}

			/**
			 * Leaves words_ null; newBuilderForType(parent) assigns the empty list afterward.
			 */
			public Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PbData.idiomWordCollectionDescriptor;
			}

			@Override
			public final Message getDefaultInstanceForType() {
				return PbData.IdiomWordCollection.getDefaultInstance();
			}


			/**
			 * Returns the buildPartial result, since isInitialized of a new collection returns
			 * true.
			 */
			@Override
			public final Message build() {
				PbData.IdiomWordCollection result = this.buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				} else {
					return result;
				}
			}






			/**
			 * Same-type arguments use the typed list merge below; others use the library's
			 * reflective merge.
			 */
			@Override
			public final AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof PbData.IdiomWordCollection) {
					this.mergeFrom((PbData.IdiomWordCollection) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}


			@Override
			public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				super.addRepeatedField(field, value);
				return this;
			}

			/**
			 * Object-level copy. In list mode the clone shares the same words_ list and ownership
			 * bit as the original.
			 */
			@Override
			public final GeneratedMessageV3.Builder clone() {
				return (IdiomWordCollection.Builder) super.clone();
			}



			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PbData.idiomWordCollectionFieldAccessorTable;
				table.ensureFieldAccessorsInitialized(PbData.IdiomWordCollection.class,
						(Class) PbData.IdiomWordCollection.Builder.class);
				return table;
			}


			@Override
			public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
				return (IdiomWordCollection.Builder) super.mergeUnknownFields(fields);
			}

			@Override
			public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				super.setField(field, value);
				return this;
			}

			@Override
			public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) {
				super.setUnknownFields(fields);
				return this;
			}

			/**
			 * Hands the current list to a new message. In list mode the reference is shared; in
			 * field-builder mode the field builder produces the list.
			 */
			@Override
			public final PbData.IdiomWordCollection buildPartial() {
				PbData.IdiomWordCollection result = new PbData.IdiomWordCollection(this);
				int fromBitField0 = this.bitField0_;
				RepeatedFieldBuilderV3<PbData.IdiomWord, PbData.IdiomWord.Builder, PbData.IdiomWordOrBuilder> fieldBuilder = this.wordsBuilder_;
				if (fieldBuilder == null) {
					// Freezes an owned list before handing it to the message, and drops ownership
					// with &= -2, which clears bit 0 (1 & -2 = 0). The next addWords then copies
					// into a fresh ArrayList instead of changing the built message's list.
					if ((fromBitField0 & 1) == 1) {
						this.words_ = Collections.unmodifiableList(this.words_);
						this.bitField0_ &= -2;
					}

					result.words_ = this.words_;
				} else {
					// The field builder builds each nested builder and returns an immutable list
					// for the message.
					result.words_ = fieldBuilder.build();
				}

				onBuilt();
				return result;
			}

			/**
			 * Copy-on-write: the first add after construction or build copies the current list
			 * into a new ArrayList and sets the ownership bit, and later adds append in place. For
			 * example, adding two words to a new builder copies the empty list once and then
			 * appends twice.
			 */
			public Builder addWords(PbData.IdiomWord value) {
				if (this.wordsBuilder_ == null) {
					if ((this.bitField0_ & 1) != 1) {
						this.words_ = new ArrayList<>(this.words_);
						this.bitField0_ |= 1;
					}
					this.words_.add(value);
					onChanged();
				} else {
					this.wordsBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * In list mode, wraps words_ in an unmodifiable view so callers cannot change it
			 * without going through the ownership bit.
			 */
			public List<PbData.IdiomWord> getWordsList() {
				return this.wordsBuilder_ == null ? Collections.unmodifiableList(this.words_) : this.wordsBuilder_.getMessageList();
			}

			/**
			 * Reads the count from whichever mode is active.
			 */
			public int getWordsCount() {
				return this.wordsBuilder_ == null ? this.words_.size() : this.wordsBuilder_.getCount();
			}

			public PbData.IdiomWord getWords(int index) {
				return this.wordsBuilder_ == null ? this.words_.get(index) : this.wordsBuilder_.getMessage(index);
			}

			/**
			 * Replaces the element at index, with the same copy-on-write step as addWords. An
			 * index outside the current list throws IndexOutOfBoundsException from the ArrayList.
			 */
			public Builder setWords(int index, PbData.IdiomWord value) {
				if (this.wordsBuilder_ == null) {
					if ((this.bitField0_ & 1) != 1) {
						this.words_ = new ArrayList<>(this.words_);
						this.bitField0_ |= 1;
					}
					this.words_.set(index, value);
					onChanged();
				} else {
					this.wordsBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * In list mode, goes back to the shared empty list and clears ownership instead of
			 * emptying the owned list, so a message that already holds that list is unaffected.
			 */
			public Builder clearWords() {
				if (this.wordsBuilder_ == null) {
					this.words_ = Collections.emptyList();
					this.bitField0_ &= -2;
					onChanged();
				} else {
					this.wordsBuilder_.clear();
				}
				return this;
			}

			/**
			 * Switches the builder into field-builder mode if needed, and returns a nested builder
			 * for the element. Edits to that nested builder appear in the next buildPartial.
			 */
			public PbData.IdiomWord.Builder getWordsBuilder(int index) {
				return this.getWordsFieldBuilder().getBuilder(index);
			}

			/**
			 * Hands the current list and its ownership flag to a new RepeatedFieldBuilderV3 and
			 * sets words_ to null, so list mode cannot be used afterward. The parent link and
			 * isClean let changes in nested builders be reported upward.
			 */
			public final RepeatedFieldBuilderV3<PbData.IdiomWord, PbData.IdiomWord.Builder, PbData.IdiomWordOrBuilder> getWordsFieldBuilder() {
				if (this.wordsBuilder_ == null) {
					this.wordsBuilder_ = new RepeatedFieldBuilderV3<>(this.words_, (this.bitField0_ & 1) == 1,
							getParentForChildren(), isClean());
					this.words_ = null;
				}

				return this.wordsBuilder_;
			}

			/**
			 * Appends other's words after this builder's. When this side is empty, it adopts
			 * other's list by reference, without copying, and clears ownership, so a later add
			 * copies first.
			 */
			public final void mergeFrom(PbData.IdiomWordCollection other) {
				if (other == PbData.IdiomWordCollection.getDefaultInstance()) {
					return;
				}

				if (this.wordsBuilder_ == null) {
					// An empty incoming list changes nothing, so onChanged is not called for the
					// field.
					if (!other.words_.isEmpty()) {
						if (this.words_.isEmpty()) {
							this.words_ = other.words_;
							this.bitField0_ &= -2;
						} else {
							if ((this.bitField0_ & 1) != 1) {
								this.words_ = new ArrayList<>(this.words_);
								this.bitField0_ |= 1;
							}
							this.words_.addAll(other.words_);
						}

						onChanged();
					}
				} else if (!other.words_.isEmpty()) {
					// In field-builder mode, an empty field builder is discarded and the builder
					// goes back to list mode with other's list. A new field builder is created
					// only when alwaysUseFieldBuilders is set.
					if (this.wordsBuilder_.isEmpty()) {
						this.wordsBuilder_.dispose();
						this.wordsBuilder_ = null;
						this.words_ = other.words_;
						this.bitField0_ &= -2;
						this.wordsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getWordsFieldBuilder() : null;
					} else {
						// A non-empty field builder keeps its elements and appends other's words
						// as messages.
						this.wordsBuilder_.addAllMessages(other.words_);
					}
				}

				// Unknown fields are merged and onChanged runs even when the list was untouched.
				super.mergeUnknownFields(other.unknownFields);
				onChanged();
			}

			/**
			 * Parses a whole IdiomWordCollection and appends its words. Words parsed before an
			 * error are still merged in the finally block before the error propagates.
			 */
			public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PbData.IdiomWordCollection parsedMessage = null;

				try {
					parsedMessage = (PbData.IdiomWordCollection) PbData.IdiomWordCollection.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PbData.IdiomWordCollection) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}
				return this;
			}
		}
	}

	/**
	 * Wraps a repeated list of GooglePurchase entries under field 1, using the same list ownership
	 * scheme as IdiomWordCollection. Elements are parsed with GooglePurchase's parser and written
	 * back as length-delimited entries.
	 */
	public static final class GooglePurchaseList extends GeneratedMessageV3 implements MessageOrBuilder {
		public static final int PURCHASE_FIELD_NUMBER = 1;
		private static final long serialVersionUID = 0L;
		/**
		 * Its list is the shared empty list, so getPurchaseCount on it returns 0.
		 */
		private static final PbData.GooglePurchaseList DEFAULT_INSTANCE = new PbData.GooglePurchaseList();
		private static final Parser<PbData.GooglePurchaseList> PARSER = new AbstractParser<PbData.GooglePurchaseList>() {
			@Override
			public PbData.GooglePurchaseList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PbData.GooglePurchaseList(input, extensionRegistry);
			}
		};

		/**
		 * The shared empty list by default, an unmodifiable list after parsing, or the list
		 * buildPartial handed over.
		 */
		private List<GooglePurchase> purchase_;

		private byte memoizedIsInitialized = -1;

		private GooglePurchaseList(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * The empty default is replaced only when the first purchase is parsed.
		 */
		private GooglePurchaseList() {
			this.purchase_ = Collections.emptyList();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Every tag 10 appends one GooglePurchase in stream order. Other tags are kept as unknown
		 * fields until the end of input or an end-group tag.
		 */
		private GooglePurchaseList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// rejects a null registry
			extensionRegistry.getClass();
			UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
			// Becomes 1 once purchase_ is a private ArrayList, telling the finally block to wrap
			// it.
			int mutableBitField0 = 0;
			boolean done = false;

			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							// Allocates the growable list on the first element only.
							if (mutableBitField0 != 1) {
								this.purchase_ = new ArrayList<>();
								mutableBitField0 = 1;
							}

							// Each element is a length-delimited GooglePurchase read with that
							// class's parser. Any unknown fields inside it stay with the element.
							this.purchase_.add(input.readMessage(GooglePurchase.parser(),
																 extensionRegistry));
							break;
						default:
							if (!parseUnknownFieldProto3(input, unknownFields1, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Wraps even a partial list on error, so no parsed message exposes a mutable list.
				if (mutableBitField0 == 1) {
					this.purchase_ = Collections.unmodifiableList(this.purchase_);
				}

				this.unknownFields = unknownFields1.build();
				this.makeExtensionsImmutable();
			}
		}

		/**
		 * Starts from an empty builder and merges in the prototype's purchases and unknown fields.
		 */
		public static PbData.GooglePurchaseList.Builder newBuilder(PbData.GooglePurchaseList prototype) {
			PbData.GooglePurchaseList.Builder builder = DEFAULT_INSTANCE.toBuilder();
			builder.mergeFrom(prototype);
			return builder;
		}

		/**
		 * For the default instance, a fresh builder already matches, so nothing is merged.
		 */
		@Override
		public PbData.GooglePurchaseList.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PbData.GooglePurchaseList.Builder();
			}
			PbData.GooglePurchaseList.Builder builder = new PbData.GooglePurchaseList.Builder();
			builder.mergeFrom(this);
			return builder;
		}

		/**
		 * Fills the list that Builder(parent) leaves null, and moves it into a field builder when
		 * alwaysUseFieldBuilders is on.
		 */
		@Override
		public PbData.GooglePurchaseList.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			PbData.GooglePurchaseList.Builder builder = new PbData.GooglePurchaseList.Builder(parent);
			builder.purchase_ = Collections.emptyList();
			if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				builder.getPurchaseFieldBuilder();
			}
			return builder;
		}

		public static PbData.GooglePurchaseList getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<PbData.GooglePurchaseList> parser() {
			return PARSER;
		}

		@Override
		public Parser<PbData.GooglePurchaseList> getParserForType() {
			return PARSER;
		}

		/**
		 * Returns the stored list directly, without wrapping it again.
		 */
		public List<GooglePurchase> getPurchaseList() {
			return this.purchase_;
		}

		/**
		 * Same list, typed through GooglePurchaseOrBuilder.
		 */
		public List<? extends PbData.GooglePurchaseOrBuilder> getPurchaseOrBuilderList() {
			return this.purchase_;
		}

		public int getPurchaseCount() {
			return this.purchase_.size();
		}

		/**
		 * Throws IndexOutOfBoundsException for an index outside the list.
		 */
		public GooglePurchase getPurchase(int index) {
			return (GooglePurchase) this.purchase_.get(index);
		}

		/**
		 * Same element, typed as GooglePurchaseOrBuilder.
		 */
		public PbData.GooglePurchaseOrBuilder getPurchaseOrBuilder(int index) {
			return (PbData.GooglePurchaseOrBuilder) this.purchase_.get(index);
		}

		/**
		 * Parses a whole buffer as one list message through PARSER.
		 */
		public static PbData.GooglePurchaseList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (PbData.GooglePurchaseList) PARSER.parseFrom(data);
		}

		public static PbData.GooglePurchaseList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.GooglePurchaseList) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.GooglePurchaseList parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (PbData.GooglePurchaseList) PARSER.parseFrom(data);
		}

		public static PbData.GooglePurchaseList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.GooglePurchaseList) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.GooglePurchaseList parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (PbData.GooglePurchaseList) PARSER.parseFrom(data);
		}

		public static PbData.GooglePurchaseList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.GooglePurchaseList) PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream errors surface as IOException rather than wrapped in
		 * InvalidProtocolBufferException.
		 */
		public static PbData.GooglePurchaseList parseFrom(InputStream input) throws IOException {
			return (PbData.GooglePurchaseList) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PbData.GooglePurchaseList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (PbData.GooglePurchaseList) GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length first, then that many bytes, allowing several lists to be read
		 * back to back from one stream.
		 */
		public static PbData.GooglePurchaseList parseDelimitedFrom(InputStream input) throws IOException {
			return (PbData.GooglePurchaseList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PbData.GooglePurchaseList parseDelimitedFrom(InputStream input,
																   ExtensionRegistryLite extensionRegistry) throws IOException {
			return (PbData.GooglePurchaseList) GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static PbData.GooglePurchaseList parseFrom(CodedInputStream input) throws IOException {
			return (PbData.GooglePurchaseList) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PbData.GooglePurchaseList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (PbData.GooglePurchaseList) GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Neither this message nor GooglePurchase has required fields, so this returns true after
		 * caching 1.
		 */
		@Override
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

		/**
		 * Two purchases give two separate field-1 entries, each with its own length prefix, in
		 * list order.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			for (int i = 0; i < this.purchase_.size(); ++i) {
				output.writeMessage(1, this.purchase_.get(i));
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Memoized in memoizedSize after the first call.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				// Each entry costs its tag byte, its length varint and its own size: a 40-byte
				// purchase costs 1 + 1 + 40 = 42.
				for (int i = 0; i < this.purchase_.size(); ++i) {
					size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.purchase_.get(i));
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * Order-sensitive list comparison, plus equal unknown fields.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof PbData.GooglePurchaseList)) {
				return super.equals(obj);
			} else {
				PbData.GooglePurchaseList other = (PbData.GooglePurchaseList) obj;
				return this.getPurchaseList().equals(other.getPurchaseList()) && this.unknownFields
						.equals(other.unknownFields);
			}
		}

		/**
		 * Hash of the descriptor, then of the list if it is non-empty, then of the unknown fields.
		 */
		@Override
		public int hashCode() {
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + getDescriptor().hashCode();
				// An empty list contributes no field term, so an empty list and a never-set list
				// hash the same.
				if (this.getPurchaseCount() > 0) {
					hash = (37 * hash + 1) * 53 + this.getPurchaseList().hashCode();
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		public static PbData.GooglePurchaseList.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PbData.googlePurchaseListDescriptor;
		}

		/**
		 * Binds reflective accessors for the Purchase field on first use.
		 */
		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			GeneratedMessageV3.FieldAccessorTable table = PbData.googlePurchaseListFieldAccessorTable;
			table.ensureFieldAccessorsInitialized(PbData.GooglePurchaseList.class,
					(Class) PbData.GooglePurchaseList.Builder.class);
			return table;
		}

		@Override
		public GooglePurchaseList getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}


		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}



		/**
		 * Holds purchases either in a list with an ownership bit or in a RepeatedFieldBuilderV3.
		 * getPurchaseFieldBuilder is the one-way switch between the two modes.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
			/**
			 * Bit 1 means purchase_ is this builder's own ArrayList; clear means it may be shared
			 * and must be copied before any change.
			 */
			public int bitField0_;

			/**
			 * Null in list mode; once set it holds the elements and purchase_ is null.
			 */
			public RepeatedFieldBuilderV3<GooglePurchase, GooglePurchase.Builder, PbData.GooglePurchaseOrBuilder> purchaseBuilder_;

			/**
			 * The list in list mode. Whether this builder may change it is tracked by bit 1 of
			 * bitField0_.
			 */
			public List<GooglePurchase> purchase_;

			/**
			 * Starts with the shared empty list and no ownership bit, or with a field builder when
			 * alwaysUseFieldBuilders is set.
			 */
			public Builder() {
				this.purchase_ = Collections.emptyList();
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					this.getPurchaseFieldBuilder();
				}
			}

			/**
			 * Leaves purchase_ null until newBuilderForType(parent) sets it.
			 */
			public Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PbData.googlePurchaseListDescriptor;
			}

			@Override
			public final Message getDefaultInstanceForType() {
				return PbData.GooglePurchaseList.getDefaultInstance();
			}


			/**
			 * Returns what buildPartial made, since the new result reports itself initialized.
			 */
			@Override
			public final Message build() {
				PbData.GooglePurchaseList result = this.buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				} else {
					return result;
				}
			}






			/**
			 * Typed merge for GooglePurchaseList arguments, reflective merge otherwise.
			 */
			@Override
			public final AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof PbData.GooglePurchaseList) {
					this.mergeFrom((PbData.GooglePurchaseList) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}


			@Override
			public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				super.addRepeatedField(field, value);
				return this;
			}

			/**
			 * Object-level copy sharing the same purchase_ list and bitField0_ value.
			 */
			@Override
			public final GeneratedMessageV3.Builder clone() {
				return (GooglePurchaseList.Builder) super.clone();
			}



			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PbData.googlePurchaseListFieldAccessorTable;
				table.ensureFieldAccessorsInitialized(PbData.GooglePurchaseList.class,
						(Class) PbData.GooglePurchaseList.Builder.class);
				return table;
			}


			@Override
			public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
				return (GooglePurchaseList.Builder) super.mergeUnknownFields(fields);
			}

			@Override
			public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				super.setField(field, value);
				return this;
			}

			@Override
			public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) {
				super.setUnknownFields(fields);
				return this;
			}

			/**
			 * Gives the new message the current list, either shared directly in list mode or built
			 * from the field builder.
			 */
			@Override
			public final PbData.GooglePurchaseList buildPartial() {
				PbData.GooglePurchaseList result = new PbData.GooglePurchaseList(this);
				int fromBitField0 = this.bitField0_;
				RepeatedFieldBuilderV3<GooglePurchase, GooglePurchase.Builder, PbData.GooglePurchaseOrBuilder> fieldBuilder = this.purchaseBuilder_;
				if (fieldBuilder == null) {
					// Wraps an owned list and clears bit 1 (1 & -2 = 0), so any later change first
					// copies into a new ArrayList and leaves the built message's list as it was.
					if ((fromBitField0 & 1) == 1) {
						this.purchase_ = Collections.unmodifiableList(this.purchase_);
						this.bitField0_ &= -2;
					}

					result.purchase_ = this.purchase_;
				} else {
					result.purchase_ = fieldBuilder.build();
				}

				onBuilt();
				return result;
			}

			/**
			 * Moves purchase_ and its ownership flag into a new RepeatedFieldBuilderV3 and sets
			 * purchase_ to null. From then on every change goes through purchaseBuilder_.
			 */
			public final RepeatedFieldBuilderV3<GooglePurchase, GooglePurchase.Builder, PbData.GooglePurchaseOrBuilder> getPurchaseFieldBuilder() {
				if (this.purchaseBuilder_ == null) {
					this.purchaseBuilder_ = new RepeatedFieldBuilderV3<>(this.purchase_, (this.bitField0_ & 1) == 1,
							getParentForChildren(), isClean());
					this.purchase_ = null;
				}

				return this.purchaseBuilder_;
			}

			/**
			 * Appends other's purchases after this builder's, adopting other's list by reference
			 * when this side is empty.
			 */
			public final void mergeFrom(PbData.GooglePurchaseList other) {
				if (other == PbData.GooglePurchaseList.getDefaultInstance()) {
					return;
				}

				if (this.purchaseBuilder_ == null) {
					if (!other.purchase_.isEmpty()) {
						// An empty builder takes other's list without copying and drops ownership,
						// so the next change copies it first.
						if (this.purchase_.isEmpty()) {
							this.purchase_ = other.purchase_;
							this.bitField0_ &= -2;
						} else {
							// Copies a shared list into an owned ArrayList before appending to it.
							if ((this.bitField0_ & 1) != 1) {
								this.purchase_ = new ArrayList<>(this.purchase_);
								this.bitField0_ |= 1;
							}
							this.purchase_.addAll(other.purchase_);
						}

						onChanged();
					}
				} else if (!other.purchase_.isEmpty()) {
					// Discards an empty field builder and goes back to list mode with other's
					// list, recreating the field builder only when alwaysUseFieldBuilders is set.
					if (this.purchaseBuilder_.isEmpty()) {
						this.purchaseBuilder_.dispose();
						this.purchaseBuilder_ = null;
						this.purchase_ = other.purchase_;
						this.bitField0_ &= -2;
						this.purchaseBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getPurchaseFieldBuilder() : null;
					} else {
						this.purchaseBuilder_.addAllMessages(other.purchase_);
					}
				}

				// Unknown fields are merged after the list and onChanged runs.
				super.mergeUnknownFields(other.unknownFields);
				onChanged();
			}

			/**
			 * Parses one list message and merges it. On error, the purchases already read are
			 * merged in the finally block before the error is rethrown.
			 */
			public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PbData.GooglePurchaseList parsedMessage = null;

				try {
					parsedMessage = (PbData.GooglePurchaseList) PbData.GooglePurchaseList.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PbData.GooglePurchaseList) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}
				return this;
			}
		}
	}

	/**
	 * Two-string message with info as field 1 and signature as field 2, stored lazily as String or
	 * ByteString like the other string messages. GooglePurchaseList holds these as its elements.
	 */
	public static final class GooglePurchase extends GeneratedMessageV3 implements GooglePurchaseOrBuilder {
		public static final int INFO_FIELD_NUMBER = 1;
		public static final int SIGNATURE_FIELD_NUMBER = 2;
		private static final long serialVersionUID = 0L;
		/**
		 * Both strings are empty, which is the same content as parsing zero bytes.
		 */
		private static final PbData.GooglePurchase DEFAULT_INSTANCE = new PbData.GooglePurchase();
		/**
		 * GooglePurchaseList reaches this parser through GooglePurchase.parser() for each nested
		 * element.
		 */
		private static final Parser<PbData.GooglePurchase> PARSER = new AbstractParser<PbData.GooglePurchase>() {
			@Override
			public PbData.GooglePurchase parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PbData.GooglePurchase(input, extensionRegistry);
			}
		};

		/**
		 * String or ByteString for field 1; the getter pair swaps the cached form.
		 */
		private volatile Object info_;

		/**
		 * String or ByteString for field 2, cached the same way.
		 */
		private volatile Object signature_;

		private byte memoizedIsInitialized = -1;

		private GooglePurchase(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Default empty strings, kept for any field the input lacks.
		 */
		private GooglePurchase() {
			this.info_ = "";
			this.signature_ = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Reads tag 10 into info_ and tag 18 into signature_. With both absent, the message keeps
		 * two empty strings and equals the default instance in content.
		 */
		private GooglePurchase(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// rejects a null registry
			extensionRegistry.getClass();
			UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
			boolean done = false;

			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 = 1<<3 | 2 for info; tag 18 = 2<<3 | 2 for signature below.
						case 10:
							this.info_ = input.readStringRequireUtf8();
							break;
						case 18:
							this.signature_ = input.readStringRequireUtf8();
							break;
						// Anything else is kept as an unknown field; an end-group tag ends the
						// loop.
						default:
							if (!parseUnknownFieldProto3(input, unknownFields1, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Set on success and failure alike, so a partial message still has its unknown
				// fields.
				this.unknownFields = unknownFields1.build();
				this.makeExtensionsImmutable();
			}

		}

		/**
		 * Copies the prototype's non-empty strings and unknown fields into a fresh builder.
		 */
		public static PbData.GooglePurchase.Builder newBuilder(PbData.GooglePurchase prototype) {
			PbData.GooglePurchase.Builder builder = DEFAULT_INSTANCE.toBuilder();
			builder.mergeFrom(prototype);
			return builder;
		}

		/**
		 * For the default instance, a fresh builder already holds the same values, so no merge
		 * runs.
		 */
		@Override
		public PbData.GooglePurchase.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PbData.GooglePurchase.Builder();
			}
			PbData.GooglePurchase.Builder builder = new PbData.GooglePurchase.Builder();
			builder.mergeFrom(this);
			return builder;
		}

		/**
		 * Builder(parent) leaves both strings null, so they are set to empty before returning.
		 */
		@Override
		public PbData.GooglePurchase.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			PbData.GooglePurchase.Builder builder = new PbData.GooglePurchase.Builder(parent);
			builder.info_ = "";
			builder.signature_ = "";
			return builder;
		}

		public static PbData.GooglePurchase getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<PbData.GooglePurchase> parser() {
			return PARSER;
		}

		@Override
		public Parser<PbData.GooglePurchase> getParserForType() {
			return PARSER;
		}

		/**
		 * Decodes and caches the String form of field 1.
		 */
		public String getInfo() {
			Object ref = this.info_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.info_ = s;
				return s;
			}
		}

		/**
		 * Encodes and caches the UTF-8 bytes of field 1; writeTo calls this before writing.
		 */
		public ByteString getInfoBytes() {
			Object ref = this.info_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.info_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Decodes and caches the String form of field 2.
		 */
		public String getSignature() {
			Object ref = this.signature_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bytes = (ByteString) ref;
				String s = bytes.toStringUtf8();
				this.signature_ = s;
				return s;
			}
		}

		/**
		 * Encodes and caches the bytes of field 2, so serialization reuses them.
		 */
		public ByteString getSignatureBytes() {
			Object ref = this.signature_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.signature_ = bytes;
				return bytes;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Each parseFrom overload delegates to PARSER.
		 */
		public static PbData.GooglePurchase parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (PbData.GooglePurchase) PARSER.parseFrom(data);
		}

		public static PbData.GooglePurchase parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.GooglePurchase) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.GooglePurchase parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (PbData.GooglePurchase) PARSER.parseFrom(data);
		}

		public static PbData.GooglePurchase parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.GooglePurchase) PARSER.parseFrom(data, extensionRegistry);
		}

		public static PbData.GooglePurchase parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (PbData.GooglePurchase) PARSER.parseFrom(data);
		}

		public static PbData.GooglePurchase parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (PbData.GooglePurchase) PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream errors reach the caller as IOException.
		 */
		public static PbData.GooglePurchase parseFrom(InputStream input) throws IOException {
			return (PbData.GooglePurchase) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PbData.GooglePurchase parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (PbData.GooglePurchase) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Expects a varint length prefix before the message bytes, and returns null at the end of
		 * the stream.
		 */
		public static PbData.GooglePurchase parseDelimitedFrom(InputStream input) throws IOException {
			return (PbData.GooglePurchase) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PbData.GooglePurchase parseDelimitedFrom(InputStream input,
															   ExtensionRegistryLite extensionRegistry) throws IOException {
			return (PbData.GooglePurchase) GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static PbData.GooglePurchase parseFrom(CodedInputStream input) throws IOException {
			return (PbData.GooglePurchase) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PbData.GooglePurchase parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (PbData.GooglePurchase) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * No required fields, so the first call stores 1 and every call returns true.
		 */
		@Override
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

		/**
		 * With info "ab" and an empty signature, this writes 4 bytes: tag 10, length 2, then the
		 * two bytes. The signature is omitted.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (!this.getInfoBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.info_);
			}

			if (!this.getSignatureBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.signature_);
			}

			this.unknownFields.writeTo(output);
		}

		/**
		 * Memoized; for the example above the result is 1 + 1 + 2 = 4.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (!this.getInfoBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(1, this.info_);
				}

				if (!this.getSignatureBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(2, this.signature_);
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		/**
		 * Compares decoded strings and unknown fields, so the cached form does not affect the
		 * result.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof PbData.GooglePurchase)) {
				return super.equals(obj);
			} else {
				PbData.GooglePurchase other = (PbData.GooglePurchase) obj;
				return this.getInfo().equals(other.getInfo()) && this.getSignature()
						.equals(other.getSignature()) && this.unknownFields.equals(other.unknownFields);
			}
		}

		/**
		 * Same 37/53 mixing as the other messages, over two fields.
		 */
		@Override
		public int hashCode() {
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			} else {
				hash = 779 + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + this.getInfo().hashCode();
				hash = 37 * hash + 2;
				hash = 53 * hash + this.getSignature().hashCode();
				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		/**
		 * New empty builder, through toBuilder on the default instance.
		 */
		public static PbData.GooglePurchase.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PbData.googlePurchaseDescriptor;
		}

		/**
		 * Binds reflective accessors for Info and Signature on first use.
		 */
		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			GeneratedMessageV3.FieldAccessorTable table = PbData.googlePurchaseFieldAccessorTable;
			table.ensureFieldAccessorsInitialized(PbData.GooglePurchase.class, (Class) PbData.GooglePurchase.Builder.class);
			return table;
		}

		@Override
		public GooglePurchase getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}


		/**
		 * Returns an empty builder, not a copy of this message.
		 */
		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}



		/**
		 * Holds info and signature as String or ByteString references that buildPartial shares
		 * with the new message. Values arrive through mergeFrom or by parsing from a stream.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder implements GooglePurchaseOrBuilder {
			public Object info_;

			public Object signature_;

			/**
			 * No-parent constructor; both strings start empty.
			 */
			public Builder() {
				this.info_ = "";
				this.signature_ = "";
			}

			/**
			 * Leaves both fields null; newBuilderForType(parent) sets them to empty.
			 */
			public Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PbData.googlePurchaseDescriptor;
			}

			@Override
			public final Message getDefaultInstanceForType() {
				return PbData.GooglePurchase.getDefaultInstance();
			}


			/**
			 * Since isInitialized of the new message returns true, this returns the buildPartial
			 * result.
			 */
			@Override
			public final Message build() {
				PbData.GooglePurchase result = this.buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				} else {
					return result;
				}
			}






			/**
			 * A GooglePurchase argument goes to the typed merge; any other type goes through the
			 * library's reflective merge.
			 */
			@Override
			public final AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof PbData.GooglePurchase) {
					this.mergeFrom((PbData.GooglePurchase) other);
					return this;
				}
				super.mergeFrom(other);
				return this;
			}


			@Override
			public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				super.addRepeatedField(field, value);
				return this;
			}

			/**
			 * Object-level copy sharing the same immutable string references.
			 */
			@Override
			public final GeneratedMessageV3.Builder clone() {
				return (GooglePurchase.Builder) super.clone();
			}



			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PbData.googlePurchaseFieldAccessorTable;
				table.ensureFieldAccessorsInitialized(PbData.GooglePurchase.class, (Class) PbData.GooglePurchase.Builder.class);
				return table;
			}


			@Override
			public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
				return (GooglePurchase.Builder) super.mergeUnknownFields(fields);
			}

			@Override
			public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				super.setField(field, value);
				return this;
			}

			@Override
			public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields) {
				super.setUnknownFields(fields);
				return this;
			}

			/**
			 * Copies both references into a new message; later builder changes replace references
			 * and leave the message as it was.
			 */
			@Override
			public final PbData.GooglePurchase buildPartial() {
				PbData.GooglePurchase result = new PbData.GooglePurchase(this);
				result.info_ = this.info_;
				result.signature_ = this.signature_;
				onBuilt();
				return result;
			}

			/**
			 * Copies only non-empty fields. For example, merging a message with signature "s" and
			 * empty info keeps this builder's info and replaces its signature.
			 */
			public final void mergeFrom(PbData.GooglePurchase other) {
				if (other == PbData.GooglePurchase.getDefaultInstance()) {
					return;
				}

				// Checked on the decoded text, which may cache other's info as a String first.
				if (!other.getInfo().isEmpty()) {
					this.info_ = other.info_;
					onChanged();
				}

				if (!other.getSignature().isEmpty()) {
					this.signature_ = other.signature_;
					onChanged();
				}

				// Unknown fields are always merged and onChanged always runs after a non-default
				// merge.
				super.mergeUnknownFields(other.unknownFields);
				onChanged();
			}

			/**
			 * Parses one GooglePurchase and merges it, merging any partially read fields before
			 * rethrowing on error.
			 */
			public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PbData.GooglePurchase parsedMessage = null;

				try {
					parsedMessage = (PbData.GooglePurchase) PbData.GooglePurchase.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PbData.GooglePurchase) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}
				return this;
			}
		}
	}

	/**
	 * Marker interface implemented by GooglePurchase and its Builder. GooglePurchaseList returns
	 * its elements through this type from getPurchaseOrBuilder.
	 */
	public interface GooglePurchaseOrBuilder extends MessageOrBuilder {
	}
}
