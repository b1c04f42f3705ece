package com.tellatec.videobusiness.audio.data.model

/** One lesson of the audio list dialog (DialogAudioAdapter); its rows show no fields yet. */
class AudioListItemEntity
