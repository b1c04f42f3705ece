package com.tellatec.talnonor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for this layout, usable wherever a ViewBinding is expected.
 */
public final class FragmentStudyLayoutBinding implements ViewBinding {

}
