package com.tellatec.minebusiness.data.model

/**
 * The meaning of a developer switch (SwitchItem.type, DevSwitchListener). Nothing in the tree names
 * its values: DeveloperOptionsActivity binds its switches one by one and builds no SwitchItem.
 */
enum class SwitchEnum
