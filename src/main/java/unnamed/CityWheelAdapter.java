/*
 * Supplies each city entry's Name field as its text for TextWheelAdapter by overriding the textOf
 * hook; the context and list go straight to the base constructor.
 */
package unnamed;

import android.content.Context;

import com.dorsabex.wheelview.model.AddressDtailsEntity.ProvinceEntity.CityEntity;

import java.util.List;

/**
 * The city wheel of the address picker.
 */
class CityWheelAdapter extends TextWheelAdapter<CityEntity> {

    CityWheelAdapter(Context context, List<CityEntity> items) {
        super(context, items);
    }

    @Override
    String textOf(CityEntity item) {
        return item.Name;
    }
}
