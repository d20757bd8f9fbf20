package com.miratra.project.mvputils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * =====功能=====逻辑展示
 * ==========================================
 */
@SuppressWarnings("SpellCheckingInspection")
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface ShowFlag {
  /**
   * 显示结束状态
   */
  String STATS = "show_end_stats";
  /**
   * 出错时显示错误信息
   */
  String MSG = "show_err_msg";
  /**
   * 显示加载动画
   */
  String ANIM_STATS = "show_loading_stats";
  /**
   * 显示加载遮罩
   */
  String ANIM_SHADE_OUT = "show_loading_shade_out";
  /**
   * 显示加载遮罩
   */
  String ANIM_SHADE = "show_loading_shade";
}
