package app.base;

/**
 * @description 页面初始化
 */
public interface BasePageInit {

  /**
   * @desc 初始化方法
   */
  void initListener();

  /**
   * @desc 初始化数据
   */
  void initData();

  /**
   * @desc 初始化View
   */
  void initView();

  /**
   * @desc 初始化Contract
   */
  void initContract();

}
