/*
 * Wires a compiled protobuf schema into static holders once the runtime has built its
 * FileDescriptor. The runtime passes the root descriptor to assignDescriptors, which saves it on
 * InkPicbuffer. Each of the twenty top-level message types is then fetched by position and paired
 * with a FieldAccessorTable that names its fields. All results live in static fields of
 * InkPicbuffer that the message classes share, so this callback must finish before any of those
 * tables is used.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Holds no state of its own; every assignment below writes a static field of InkPicbuffer.
 */
final class InkPicbufferClosure implements
					InternalDescriptorAssigner {
	/**
	 * Returning null tells the protobuf runtime that no extension registry is needed, so the file
	 * descriptor is not parsed a second time to resolve custom options.
	 */
	public ExtensionRegistry assignDescriptors(FileDescriptor root) {
		// Stored before any lookup because every following line reads message types back through
		// InkPicbuffer.getDescriptor() rather than through root.
		InkPicbuffer.descriptor = root;
		// getMessageTypes() lists top-level messages in the order the schema declares them, so
		// index 0 is WeatherReq only while it stays first. Inserting or reordering messages shifts
		// every later index and pairs each name below with a different descriptor.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(0);
		// Names are matched to the descriptor's fields by position and then used to find accessors
		// by reflection. "Mac" therefore pairs with the first field and resolves methods such as
		// getMac. The array must list the fields in schema order, with one name per field.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherReq_descriptor,
				new String[] { "Mac", "Id", "Lon", "Lat", "Type", });
		// The array below holds eleven names, so WeatherRes must declare eleven fields in this
		// order; "Rise" and "Set" map to the tenth and eleventh.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(1);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherRes_descriptor,
				new String[] { "Stat", "Mess", "Temp", "Max", "Min", "Icon", "Winds", "Humi", "Press", "Rise", "Set", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(2);
		// MarkupReq and MarkShopReq both use "Ver", "Lang" and "State". Each table resolves names
		// only within its own message, so the repeats do not clash.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupReq_descriptor,
				new String[] { "Lang", "Ver", "State", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(3);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupRes_descriptor,
				new String[] { "Stat", "Mess", "Keys", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(4);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopReq_descriptor,
				new String[] { "Sid", "Tid", "Ver", "Lang", "State", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(5);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopRes_descriptor,
				new String[] { "Stat", "Mess", "List", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Type_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(6);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Type_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Type_descriptor,
				new String[] { "Tid", "Wlist", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Mark_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(7);
		// Mark has the longest list, thirteen names, so "Flist" must map to its thirteenth
		// declared field.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Mark_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Mark_descriptor,
				new String[] { "Id", "Tid", "Ver", "Name", "Url", "Purl", "Sort", "Size", "Md5", "Wurl", "Wmd5", "Wsize", "Flist", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Font_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(8);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Font_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Font_descriptor,
				new String[] { "Fid", "Ver", "Name", "Url", "Purl", "Md5", "Size", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(9);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceReq_descriptor,
				new String[] { "Id", "Ver", "Lang", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(10);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceRes_descriptor,
				new String[] { "Stat", "Mess", "List", });
		// SMark shares most of Mark's names but has its own index, 11, and its own table, so the
		// two stay independent when either schema changes.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SMark_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(11);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SMark_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SMark_descriptor,
				new String[] { "Id", "Tid", "Ver", "Url", "Purl", "Md5", "Size", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(12);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontReq_descriptor,
				new String[] { "Ver", "Lang", "State", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(13);
		// FontRes, StickerRes and TypeLogRes use "Message" where the other responses use "Mess",
		// so code reading a status text must call the accessor spelled for that message.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontRes_descriptor,
				new String[] { "Stat", "Message", "List", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(14);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerReq_descriptor,
				new String[] { "Tid", "Ver", "Lang", "State", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(15);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerRes_descriptor,
				new String[] { "Stat", "Message", "List", });
		// SType repeats Type's two names, "Tid" and "Wlist", but resolves against its own
		// descriptor at index 16.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SType_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(16);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SType_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SType_descriptor,
				new String[] { "Tid", "Wlist", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Sticker_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(17);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Sticker_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Sticker_descriptor,
				new String[] { "Sid", "Ver", "Url", "Purl", "Md5", "Size", });
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogReq_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(18);
		// TypeLogReq lists eight names, from "Id" through "Bak", and the schema must declare its
		// fields in that same order for the accessors to bind correctly.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogReq_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogReq_descriptor,
				new String[] { "Id", "Isd", "Tid", "Type", "Lang", "Cou", "Mac", "Bak", });
		// Index 19 is the last type assigned here. Any message added to the schema after
		// TypeLogRes would get a descriptor from the runtime but no accessor table from this
		// method.
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogRes_descriptor =
			InkPicbuffer.getDescriptor().getMessageTypes().get(19);
		InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogRes_fieldAccessorTable =
 			new FieldAccessorTable(
				InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogRes_descriptor,
				new String[] { "Stat", "Message", });
		return null;
	}
}
