// Stand-in for the wheelview library's (com.contrarywind) OnItemSelectedListener: told the index a wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
