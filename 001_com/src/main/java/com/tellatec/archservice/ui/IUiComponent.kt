/*
 * Declares an empty marker interface for UI component types.
 */
package com.tellatec.archservice.ui

interface IUiComponent
