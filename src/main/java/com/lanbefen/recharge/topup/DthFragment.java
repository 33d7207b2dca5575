package com.lanbefen.recharge.topup;

import androidx.fragment.app.Fragment;

/**
 * A dashboard tab whose page lies in the rest of the larger app; here it is an empty page.
 */
public class DthFragment extends Fragment {
}
