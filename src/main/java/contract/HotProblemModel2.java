package contract;

import base.BaseModel2;

/**
 * 常见问题：数据来自公共字典服务，没有自己的接口
 */
public interface HotProblemModel2 extends BaseModel2 {
}
