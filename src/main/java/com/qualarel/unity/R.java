package com.qualarel.unity;

public final class R
{
	private R() {}

	public static final class id
	{
		public static final int native_share_app_icon = 2131165487;
		public static final int native_share_app_name = 2131165488;
		public static final int native_share_grid_view_holder = 2131165489;

		private id() {}
	}

	public static final class layout
	{
		public static final int native_share_custom_dialog_holder = 2131361866;
		public static final int native_share_grid_element = 2131361867;
		public static final int native_share_grid_view = 2131361868;

		private layout() {}
	}

	public static final class style
	{
		public static final int Theme_NativeShareTransparent = 2131624206;

		private style() {}
	}
}
