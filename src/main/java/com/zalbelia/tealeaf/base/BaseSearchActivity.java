/*
 * Only the base layout changes. initView still looks up title_view, fl_content and tv_load_failed,
 * so activity_base_search must contain them.
 */
package com.zalbelia.tealeaf.base;

import com.zalbelia.tealeaf.R;

/**
 * 标题栏为搜索框(TitleView 的 search 类型)的界面基类, 其余同 BaseTextActivity。
 */
public abstract class BaseSearchActivity extends BaseTextActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base_search;
    }
}
