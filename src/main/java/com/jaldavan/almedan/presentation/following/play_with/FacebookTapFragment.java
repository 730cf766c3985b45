package com.jaldavan.almedan.presentation.following.play_with;

import androidx.fragment.app.Fragment;

/**
 * Play-with tab that no screen shows any more; it is kept only because ConnectComponent declares
 * an inject method for it (which injects nothing).
 */
public class FacebookTapFragment extends Fragment {
}
