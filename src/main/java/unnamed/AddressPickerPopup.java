/*
 * Shows a bottom popup of three linked wheels for picking a province, a city and a district from a
 * list of ProvinceEntity, and hands the chosen names to an AddressSelectListener. setProvinces
 * fills the wheels. After that, onChanged keeps them consistent: turning the province wheel
 * reloads the cities, and a new city reloads the districts, each reset to its first entry.
 * selectAddress moves the wheels to given names, and confirm turns the current indices back into
 * names. show dims the activity window, and the dismiss listener restores it, so every way of
 * closing the popup undoes the dimming.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.velsanix.fenlavex.R;
import com.dorsabex.wheelview.model.AddressDtailsEntity.ProvinceEntity;
import com.dorsabex.wheelview.model.AddressDtailsEntity.ProvinceEntity.AreaEntity;
import com.dorsabex.wheelview.model.AddressDtailsEntity.ProvinceEntity.CityEntity;
import com.dorsabex.wheelview.view.wheelview.MyWheelView;

import java.util.List;

/**
 * 地址选择器弹出窗口
 */
public class AddressPickerPopup implements com.dorsabex.wheelview.view.wheelview.OnWheelChangedListener {
	private Activity activity = null;
	private PopupWindow popupWindow = null;
	/**
	 * The activity window's own attributes, kept so show can lower its alpha to 0.6 and the
	 * dismiss listener can set it back to 1.
	 */
	private LayoutParams windowParams = null;
	private LayoutInflater inflater = null;
	private MyWheelView provinceWheel = null;
	private MyWheelView cityWheel = null;
	private MyWheelView districtWheel = null;
	private TextView confirmButton = null;
	private TextView cancelButton = null;
	private View contentView = null;

	/**
	 * Source for all three wheels and for the names confirm reports; set only through
	 * setProvinces, which also rebuilds the adapters.
	 */
	private List<ProvinceEntity> provinces = null;
	/**
	 * Receives the names in confirm; while it is null, confirm only dismisses.
	 */
	private AddressSelectListener listener = null;

	/**
	 * Builds the views and the popup at once; nothing is visible until show, and the wheels have
	 * no adapters until setProvinces.
	 */
	public AddressPickerPopup(Activity activity) {
		this.activity = activity;
		init();
	}

	private void init() {
		windowParams = activity.getWindow().getAttributes();
		inflater = activity.getLayoutInflater();

		// The content view must exist before initPopup wraps it in the PopupWindow.
		initViews();
		initPopup();
	}

	private void initViews() {
		contentView = inflater.inflate(R.layout.choose_city_layout, null);
		provinceWheel = (MyWheelView) contentView.findViewById(R.id.province_wheel);
		cityWheel = (MyWheelView) contentView.findViewById(R.id.city_wheel);
		districtWheel = (MyWheelView) contentView.findViewById(R.id.district_wheel);
		confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
		cancelButton = (TextView) contentView.findViewById(R.id.cancel_button);

		// Each wheel shows seven rows at a time.
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);

		// One listener serves all three wheels; onChanged tells them apart by identity.
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);

		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void initPopup() {
		// Width -1 is MATCH_PARENT; the height is 40% of the screen height, so a 1920 px tall
		// screen gives a 768 px popup.
		popupWindow = new PopupWindow(contentView, -1,
				(int) (0.4 * AssetFileHelper.getScreenHeight((Context) activity)));
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setAnimationStyle(R.style.anim_push_bottom);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		// Focusable so the popup receives key events, including back.
		popupWindow.setFocusable(true);

		// Runs on every dismissal, whether from cancel, confirm or the system, and restores the
		// full opacity that show lowered.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				windowParams.alpha = 1f;
				activity.getWindow().setAttributes(windowParams);
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Rebuilds the province wheel, then the city and district wheels for the province wheel's
	 * current index.
	 */
	private void updateAdapters() {
		provinceWheel.setViewAdapter(new ProvinceWheelAdapter(activity, provinces));
		updateCityAdapter();
		updateAreaAdapter();
	}

	/**
	 * A province change reloads the cities, which in turn reloads the districts; a city change
	 * reloads the districts; a district change needs nothing, because confirm reads that index
	 * directly.
	 */
	@Override
	public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheel) {
			updateCityAdapter();
		} else if (wheel == cityWheel) {
			updateAreaAdapter();
		} else if (wheel == districtWheel) {
		}
	}

	/**
	 * A null or empty city list returns early and leaves the city and district wheels still
	 * holding the previous province's entries.
	 */
	private void updateCityAdapter() {
		int currentItem = provinceWheel.getCurrentItem();
		List<CityEntity> cities = provinces.get(currentItem).City;
		if (cities != null && cities.size() > 0) {
			cityWheel.setViewAdapter(new CityWheelAdapter(activity, cities));
			// Resetting to 0 keeps the city index inside the new list before updateAreaAdapter
			// reads it.
			cityWheel.setCurrentItem(0);
			updateAreaAdapter();
		}
	}

	/**
	 * A missing city at the city wheel's index, or a null or empty district list, leaves the
	 * district wheel as it was.
	 */
	private void updateAreaAdapter() {
		int provinceIndex = provinceWheel.getCurrentItem();
		int cityIndex = cityWheel.getCurrentItem();
		List<CityEntity> cityList = provinces.get(provinceIndex).City;
		if (cityList == null || cityList.size() <= cityIndex) {
			return;
		}
		List<AreaEntity> selectedTheList = cityList.get(cityIndex).Area;
		if (selectedTheList != null && selectedTheList.size() > 0) {
			districtWheel.setViewAdapter(new AreaWheelAdapter(activity, selectedTheList));
			// Starts the district wheel at its first area.
			districtWheel.setCurrentItem(0);
		}
	}

	/**
	 * Dims the activity window to 60% opacity, then anchors the popup to the bottom of parent's
	 * window.
	 */
	public void show(View parent) {
		windowParams.alpha = 0.6f;
		activity.getWindow().setAttributes(windowParams);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Replaces the data and rebuilds all three wheels from the province wheel's current index.
	 */
	public void setProvinces(List<ProvinceEntity> provinces) {
		this.provinces = provinces;
		updateAdapters();
	}

	/**
	 * Moves the wheels to the entries whose names match, ignoring case. Matching stops at the
	 * first empty name: an empty province does nothing, an empty city sets only the province, and
	 * an empty area sets the province and city. For example, ("A", "B", "") selects province A,
	 * loads A's cities, selects B, and leaves the district wheel as it was.
	 */
	public void selectAddress(String provinceName, String cityName,
			String areaName) {
		if (TextUtils.isEmpty(provinceName)) {
			return;
		}

		// The loop does not stop at a match, so a later entry with the same name is also applied
		// and wins; the city and area loops behave the same.
		for (int i = 0; i < provinces.size(); i++) {
			ProvinceEntity provinceEntity = provinces.get(i);
			if (provinceEntity != null
					&& provinceEntity.Name.equalsIgnoreCase(provinceName)) {
				provinceWheel.setCurrentItem(i);

				if (TextUtils.isEmpty(cityName)) {
					return;
				}

				List<CityEntity> cities = provinceEntity.City;
				for (int j = 0; cities != null && j < cities.size(); j++) {
					CityEntity cityEntity = cities.get(j);
					if (cityEntity != null && cityEntity.Name.equalsIgnoreCase(cityName)) {
						// The adapter is swapped to the matched province's cities before the index
						// moves, so j points into the right list.
						cityWheel.setViewAdapter(new CityWheelAdapter(activity, cities));
						cityWheel.setCurrentItem(j);

						if (TextUtils.isEmpty(areaName)) {
							return;
						}

						List<AreaEntity> areas = cityEntity.Area;
						for (int k = 0; areas != null && k < areas.size(); k++) {
							AreaEntity areaEntity = areas.get(k);
							if (areaEntity != null && areaEntity.Name.equalsIgnoreCase(areaName)) {
								// The adapter is swapped to this city's areas before the index
								// moves, so k points into the right list.
								districtWheel.setViewAdapter(new AreaWheelAdapter(activity, areas));
								districtWheel.setCurrentItem(k);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each index becomes a name only if it lies inside the list from the level above. A level that
	 * cannot be resolved, and every level below it, reaches the listener as null. For example, a
	 * selected city with a null Area list gives the province and city names and a null district.
	 * The popup is dismissed whether or not a listener is set.
	 */
	public void confirm() {
		if (listener != null) {
			int pIndex = provinceWheel.getCurrentItem();
			int cIndex = cityWheel.getCurrentItem();
			int aIndex = districtWheel.getCurrentItem();

			String p = null, c = null, a = null;
			List<CityEntity> cs = null;
			List<AreaEntity> as = null;
			if (provinces != null && provinces.size() > pIndex) {
				ProvinceEntity province = provinces.get(pIndex);
				p = province.Name;
				cs = province.City;
			}
			if (cs != null && cs.size() > cIndex) {
				CityEntity c0 = cs.get(cIndex);
				c = c0.Name;
				as = c0.Area;
			}
			if (as != null && as.size() > aIndex) {
				a = as.get(aIndex).Name;
			}

			listener.onAddressSelected(p, c, a);
		}

		dismiss();
	}

	/**
	 * Dismissing also fires the dismiss listener, which restores the window opacity.
	 */
	public void dismiss() {
		popupWindow.dismiss();
	}

	public void setListener(AddressSelectListener listener) {
		this.listener = listener;
	}

}
