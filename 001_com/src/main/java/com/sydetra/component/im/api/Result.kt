package com.sydetra.component.im.api

/**
 * 表示调用函数的是否有异常
 */
interface Result<out Success, out Error>
