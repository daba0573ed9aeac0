/*
 * Supplies each area entry's Name field as its text for TextWheelAdapter by overriding the textOf
 * hook; the context and list go straight to the base constructor.
 */
package unnamed;

import android.content.Context;

import com.dorsabex.wheelview.model.AddressDtailsEntity.ProvinceEntity.AreaEntity;

import java.util.List;

/**
 * The area wheel of the address picker.
 */
class AreaWheelAdapter extends TextWheelAdapter<AreaEntity> {

    AreaWheelAdapter(Context context, List<AreaEntity> items) {
        super(context, items);
    }

    @Override
    String textOf(AreaEntity item) {
        return item.Name;
    }
}
