// Stand-in for Android-PickerView 4.1's com.contrarywind.interfaces.IPickerViewData (not served): an
// option item that gives its own row text.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
