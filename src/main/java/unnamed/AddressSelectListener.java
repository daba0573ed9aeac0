/*
 * Declares one method that receives a province, a city and a district name.
 */
package unnamed;

public interface AddressSelectListener {
	
	/**
	 * AddressPickerPopup.confirm passes null for any level it cannot resolve.
	 */
	public void onAddressSelected( String province, String city, String district );

}
