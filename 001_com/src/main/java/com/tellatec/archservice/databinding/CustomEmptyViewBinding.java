package com.tellatec.archservice.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for this layout, usable wherever a ViewBinding is expected.
 */
public final class CustomEmptyViewBinding implements ViewBinding {

}
