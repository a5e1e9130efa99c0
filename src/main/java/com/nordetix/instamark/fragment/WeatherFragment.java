/*
 * Fetches the weather for the device's location on a background thread and lists it as menu
 * choices; picking one adds it to the editor as a text watermark. getChoices shows a loading entry
 * at once and starts run, which builds the protobuf request, posts it and formats two strings,
 * then hands them back on the UI thread. weatherTexts is the state that callback shares with
 * onChoice, which only acts on indices inside it.
 */
package com.nordetix.instamark.fragment;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.nordetix.common.util.HttpUtils;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.TemperatureUnit;
import com.nordetix.instamark.buffer.InkPicbuffer;
import com.nordetix.instamark.buffer.InkPicbuffer$WeatherRes;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.decor.WatermarkCategory;
import com.nordetix.instamark.decor.WatermarkManager;
import com.nordetix.instamark.decor.WatermarkViewIds;
import com.nordetix.instamark.logging.AppLog;
import com.nordetix.instamark.preference.PushSettings;
import com.nordetix.instamark.ui.CustomActivity;
import com.nordetix.instamark.watermark.editor.VenueManager;

/**
 * Asks the weather server for the weather at the device's location (a WeatherReq, answered by a
 * WeatherRes) in the temperature unit of the settings, and offers it in two forms; the chosen one
 * becomes a watermark.
 */
public class WeatherFragment extends MenuFragment implements Runnable
{
	/**
	 * Appended to AppConfig.SERVER_URL to form the endpoint that run posts to.
	 */
	static final String WEATHER_PATH = "/InkpicWeb/external/getWeather.do";

	/**
	 * Holds the formatted weather once it has loaded; it stays empty while loading or after a
	 * failure, so onChoice ignores the placeholder entry shown then.
	 */
	String[] weatherTexts = new String[0];

	@Override
	protected String[] getChoices()
	{
		// Asked before the thread starts; run reads the location and yields no texts when none is
		// available.
		askLocationPermission();
		new Thread(this).start();
		return new String[] { getString(R.string.weather_loading) };
	}

	@Override
	public void run()
	{
		final Activity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		// Stays empty when there is no location or any step throws, and the UI callback turns that
		// into the failure entry.
		String[] texts = new String[0];
		try
		{
			Location location = VenueManager.getInstance(activity).getLocation();
			if (location != null)
			{
				int unit = PushSettings.getTemperatureUnit(activity);
				// The request is built from the WeatherReq descriptor with every field sent as a
				// string; the temperature unit code goes in the type field.
				Descriptors.Descriptor type = InkPicbuffer.getDescriptor().findMessageTypeByName("WeatherReq");
				byte[] request = DynamicMessage.newBuilder(type)
						.setField(type.findFieldByName("lon"), String.valueOf(location.getLongitude()))
						.setField(type.findFieldByName("lat"), String.valueOf(location.getLatitude()))
						.setField(type.findFieldByName("type"), String.valueOf(unit))
						.build().toByteArray();
				InkPicbuffer$WeatherRes weather = InkPicbuffer$WeatherRes.parseFrom(
						HttpUtils.post(AppConfig.SERVER_URL + WEATHER_PATH, request));
				// Any unit other than the Fahrenheit constant is labelled Celsius; with temp 21,
				// min 15 and max 24 in Celsius, the two choices read 21°C and 15°C / 24°C.
				String degree = unit == TemperatureUnit.TEMPLATE_UNIT_F ? "°F" : "°C";
				texts = new String[] { weather.getTemp() + degree,
						weather.getMin() + degree + " / " + weather.getMax() + degree };
			}
		}
		catch (Exception e)
		{
			AppLog.error("WeatherFragment", "weather", e);
		}
		final String[] loaded = texts;
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The fragment may have been detached while the request ran, and getString and
				// showChoices need it attached.
				if (isAdded())
				{
					// Set before showChoices so the indices onChoice receives line up with these
					// texts.
					weatherTexts = loaded;
					showChoices(loaded.length == 0 ? new String[] { getString(R.string.weather_failed) } : loaded);
				}
			}
		});
	}

	@Override
	protected void onChoice(int index)
	{
		CustomActivity activity = (CustomActivity) getActivity();
		// A tap on the loading or failure entry falls outside weatherTexts and does nothing;
		// canAddWatermark may also refuse.
		if (index < weatherTexts.length && activity.canAddWatermark())
		{
			WatermarkManager manager = WatermarkManager.getInstance();
			View view = WatermarkViewIds.createTextView(activity, weatherTexts[index], TextGravity.CENTER);
			// Wrapped as a WEATHER decor under a newly generated id of that category.
			manager.addWatermark(WatermarkViewIds.createDecor(activity, view, WatermarkCategory.WEATHER,
					manager.generateWatermarkId(WatermarkCategory.WEATHER), false));
		}
	}
}
