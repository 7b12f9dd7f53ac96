package com.selredex.camscanner.docreader.fragments;

import androidx.fragment.app.Fragment;

/**
 * Home list of the other scanner version. Only its flag is used here: screens that save a file set
 * updated so the home list reloads when it is shown again.
 */
public class HomeFragment extends Fragment {
    /**
     * Static, so it is shared by all instances and outlives them.
     */
    public static boolean updated = false;
}
