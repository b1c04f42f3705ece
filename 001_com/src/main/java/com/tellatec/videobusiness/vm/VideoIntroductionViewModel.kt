package com.tellatec.videobusiness.vm

import com.tellatec.archservice.vm.BaseViewModel

/**
 * The view model of the video introduction page, which loads nothing: the page only shows its
 * header and image and opens the player with the url it was given.
 */
class VideoIntroductionViewModel : BaseViewModel()
