/*
 * Feeds province entries to the shared text wheel adapter, labelling each wheel row with the
 * entry's Name field.
 */
package unnamed;

import android.content.Context;

import com.dorsabex.wheelview.model.AddressDtailsEntity.ProvinceEntity;

import java.util.List;

/**
 * The province wheel of the address picker.
 */
class ProvinceWheelAdapter extends TextWheelAdapter<ProvinceEntity> {

    ProvinceWheelAdapter(Context context, List<ProvinceEntity> items) {
        super(context, items);
    }

    @Override
    String textOf(ProvinceEntity item) {
        return item.Name;
    }
}
