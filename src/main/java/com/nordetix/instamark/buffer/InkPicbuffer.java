/*
 * Builds the runtime description of a set of protocol buffer messages once, while the class is
 * being initialized. A serialized file descriptor embedded as string literals is parsed by the
 * protobuf library into a FileDescriptor. The library then passes the result to a callback object,
 * which is where the static slots below receive their values. Those slots are package-private, so
 * code in the same package can read and set them, and getDescriptor exposes the file-level result
 * to everyone else. The class holds no instance state.
 */
package com.nordetix.instamark.buffer;

/**
 * Turns off every category of compiler warning for this class and all its members.
 */
@SuppressWarnings("all")
public final class InkPicbuffer {
  /**
   * The private constructor means no instance is ever created; the class is only a holder of
   * static state.
   */
  private InkPicbuffer() {}
  /**
   * The body is empty, so the registry passed in leaves this method unchanged.
   */
  public static void registerAllExtensions(
      final com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Reading the field here forces class initialization first, so the static block has already run
   * and the value is whatever its callback stored.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Neither final nor private, because it is written by the callback object rather than by a
   * statement in the static block. It keeps the default null unless that callback assigns it.
   */
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The library joins these array elements in order into one byte sequence, so the break points
    // between literals carry no meaning. Each char stands for one byte through its octal escape.
    // Changing a single character can shift the encoded lengths the parser relies on, and the
    // build below would then fail.
    final String[] descriptorData = {
      "\n\027proto/buffer_info.proto\022\037com.nordetixp" +
      "b.instamark.buffer\"M\n\nWeatherReq\022\013\n\003mac\030" +
      "\001 \001(\t\022\n\n\002id\030\002 \001(\t\022\013\n\003lon\030\003 \002(\t\022\013\n\003lat\030\004" +
      " \002(\t\022\014\n\004type\030\005 \001(\t\"\245\001\n\nWeatherRes\022\014\n\004sta" +
      "t\030\001 \002(\005\022\014\n\004mess\030\002 \001(\t\022\014\n\004temp\030\003 \002(\t\022\013\n\003m" +
      "ax\030\004 \001(\t\022\013\n\003min\030\005 \001(\t\022\014\n\004icon\030\006 \001(\t\022\r\n\005w" +
      "inds\030\007 \001(\t\022\014\n\004humi\030\010 \001(\t\022\r\n\005press\030\t \001(\t\022" +
      "\014\n\004rise\030\n \001(\t\022\013\n\003set\030\013 \001(\t\"5\n\tMarkupRe" +
      "q\022\014\n\004lang\030\001 \002(\t\022\013\n\003ver\030\002 \001(\t\022\r\n\005state\030\003 " +
      "\002(\005\"5\n\tMarkupRes\022\014\n\004stat\030\001 \002(\005\022\014\n\004mess\030\002 " +
      "\001(",
      "\t\022\014\n\004keys\030\003 \002(\t\"Q\n\013MarkShopReq\022\013\n\003sid\030\001" +
      " \002(\005\022\013\n\003tid\030\002 \001(\005\022\013\n\003ver\030\003 \001(\005\022\014\n\004lang\030\004 " +
      "\002(\t\022\r\n\005state\030\005 \002(\005\"^\n\013MarkShopRes\022\014\n\004sta" +
      "t\030\001 \002(\005\022\014\n\004mess\030\002 \001(\t\0223\n\004list\030\003 \003(\0132%.co" +
      "m.nordetixpb.instamark.buffer.Type\"I\n\004Ty" +
      "pe\022\013\n\003tid\030\001 \002(\005\0224\n\005wlist\030\002 \003(\0132%.com.nor" +
      "detixpb.instamark.buffer.Mark\"\337\001\n\004Mark\022\n" +
      "\n\002id\030\001 \002(\005\022\013\n\003tid\030\002 \002(\005\022\013\n\003ver\030\003 \002(\t\022\014\n\004" +
      "name\030\004 \002(\t\022\013\n\003url\030\005 \002(\t\022\014\n\004purl\030\006 \002(\t\022\014\n" +
      "\004sort\030\007 \001(\005\022\014\n\004size\030\010 \002(\005\022\013\n\003md5\030\t \002(\t\022\014",
      "\n\004wurl\030\n \001(\t\022\014\n\004wmd5\030\013 \001(\t\022\r\n\005wsize\030\014 \001(" +
      "\t\0224\n\005flist\030\r \003(\0132%.com.nordetixpb.instam" +
      "ark.buffer.Font\"d\n\004Font\022\013\n\003fid\030\001 \002(\005\022\013\n\003" +
      "ver\030\002 \002(\t\022\014\n\004name\030\003 \001(\t\022\013\n\003url\030\004 \002(\t\022\014\n\004p" +
      "url\030\005 \001(\t\022\013\n\003md5\030\006 \002(\t\022\014\n\004size\030\007 \002(\t\"4\n\013" +
      "ResourceReq\022\n\n\002id\030\001 \002(\005\022\013\n\003ver\030\002 \002(\005\022\014\n\004" +
      "lang\030\003 \002(\t\"_\n\013ResourceRes\022\014\n\004stat\030\001 \002(\005\022" +
      "\014\n\004mess\030\002 \001(\t\0224\n\004list\030\003 \003(\0132&.com.nordeti" +
      "xpb.instamark.buffer.SMark\"c\n\005SMark\022\n\n\002i" +
      "d\030\001 \002(\005\022\013\n\003tid\030\002 \002(\005\022\013\n\003ver\030\003 \002(\t\022\013\n\003u",
      "rl\030" +
      "\004 \002(\t\022\014\n\004purl\030\005 \002(\t\022\013\n\003md5\030\006 \002(\t\022\014\n\004size\030" +
      "\007 \002(\005\"3\n\007FontReq\022\013\n\003ver\030\001 \001(\005\022\014\n\004lang\030\002 \002" +
      "(\t\022\r\n\005state\030\003 \002(\005\"]\n\007FontRes\022\014\n\004stat\030\001 \002(" +
      "\005\022\017\n\007message\030\002 \001(\t\0223\n\004list\030\003 \003(\0132%.com.n" +
      "ordetixpb.instamark.buffer.Font\"C\n\nStick" +
      "erReq\022\013\n\003tid\030\001 \001(\005\022\013\n\003ver\030\002 \001(\005\022\014\n\004lang\030\003" +
      " \002(\t\022\r\n\005state\030\004 \002(\005\"a\n\nStickerRes\022\014\n\004stat" +
      "\030\001 \002(\005\022\017\n\007message\030\002 \001(\t\0224\n\004list\030\003 \003(\0132&.c" +
      "om.nordetixpb.instamark.buffer.SType\"M\n\005" +
      "SType\022\013\n\003tid\030\001 \002(\005\0227\n\005wlist\030\002 \003",
      "(\0132(.com.n" +
      "ordetixpb.instamark.buffer.Sticker\"Y\n\007St" +
      "icker\022\013\n\003sid\030\001 \002(\005\022\013\n\003ver\030\002 \002(\t\022\013\n\003url\030\003 " +
      "\002(\t\022\014\n\004purl\030\004 \002(\t\022\013\n\003md5\030\005 \002(\t\022\014\n\004size\030\006 \002" +
      "(\005\"u\n\nTypeLogReq\022\n\n\002id\030\001 \002(\005\022\013\n\003isd\030\002 \001(\005" +
      "\022\013\n\003tid\030\003 \002(\005\022\014\n\004type\030\004 \002(\005\022\014\n\004lang\030\005 \002(\t" +
      "\022\013\n\003cou\030\006 \002(\t\022\013\n\003mac\030\007 \001(\t\022\013\n\003bak\030\010 \001(\t\"+" +
      "\n\nTypeLogRes\022\014\n\004stat\030\001 \002(\005\022\017\n\007message\030\002 \001" +
      "(\tB/\n\037com.nordetixpb.instamark.bufferB\014In" +
      "kPicbuffer"
    };
    // The assigner fills in the descriptor and the message descriptor/accessor tables below.
    final InkPicbufferClosure assigner = new InkPicbufferClosure();
    // Parses the joined bytes into a FileDescriptor and resolves type references against the
    // dependency array. That array is empty here, so every message type referenced must be defined
    // in this same data. The callback runs with the built descriptor afterward. Any parse or
    // resolution error is thrown out of class initialization, and the class is then unusable for
    // the rest of the JVM run.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }

  /**
   * Each message gets a pair of statics: its Descriptor and its FieldAccessorTable, which maps
   * field names to reflective accessors. None of them has an initializer, and that matters. They
   * come after the static block in text order, so an added initializer such as null would run
   * after the callback and erase the value it stored.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_WeatherReq_descriptor;
  /**
   * The accessor table belongs to the same message as the descriptor just above; the two must stay
   * paired by name.
   */
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_WeatherReq_fieldAccessorTable;
  /**
   * Request and response messages have independent slots, so each can be looked up without the
   * other having been touched.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_WeatherRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_WeatherRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_MarkupReq_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_MarkupReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_MarkupRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_MarkupRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_MarkShopReq_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_MarkShopReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_MarkShopRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_MarkShopRes_fieldAccessorTable;
  /**
   * Type has its own pair even though other messages in the data refer to it by name; a reference
   * does not share or merge slots.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_Type_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_Type_fieldAccessorTable;
  /**
   * The slots follow a plain one-pair-per-message pattern, named after the package path and the
   * message name.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_Mark_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_Mark_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_Font_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_Font_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_ResourceReq_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_ResourceReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_ResourceRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_ResourceRes_fieldAccessorTable;
  /**
   * SMark keeps its own slots apart from Mark; the two names are distinct messages and are never
   * aliased.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_SMark_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_SMark_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_FontReq_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_FontReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_FontRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_FontRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_StickerReq_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_StickerReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_StickerRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_StickerRes_fieldAccessorTable;
  /**
   * SType likewise has its own pair, separate from Type.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_SType_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_SType_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_Sticker_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_Sticker_fieldAccessorTable;
  /**
   * Like every pair here, this one is reachable only from the same package, since neither field is
   * public.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_TypeLogReq_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_TypeLogReq_fieldAccessorTable;
  /**
   * This is the last pair of slots. Both stay at their default null if read before class
   * initialization completes, for example from code running inside the callback itself.
   */
  static com.google.protobuf.Descriptors.Descriptor internal_static_com_nordetix_instamark_buffer_TypeLogRes_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_nordetix_instamark_buffer_TypeLogRes_fieldAccessorTable;
}
