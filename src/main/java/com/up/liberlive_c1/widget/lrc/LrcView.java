/*
 * Draws a vertically scrolling lyric sheet. Only the line at currentIndex is laid out word by
 * word, with chord names above each word and colored bubbles behind chord-bearing words; every
 * other line is drawn as one gray centered string. A single scrollOffset shifts all content: drags
 * and flings change it through the GestureDetector listener and the Scroller, and animateToLine
 * eases it to the nearest line. After that animation the line under the center slot becomes
 * currentIndex and is reported through OnLineListener. A dragged or flung view shows a timeline
 * bar, which resumeAutoScroll hides 100 ms after a snap, and a looping pulse animator started on
 * attach enlarges the chord bubble chosen by setJumpIndex.
 */
package com.up.liberlive_c1.widget.lrc;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.up.liberlive_c1.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;


public class LrcView extends View {
	public static final int FIRST_INDEX = 0; // 第一行的索引

	public ValueAnimator lineAnimator;//游标的动画
	public ValueAnimator pulseAnimator;
	public List<LrcLine> lines = new ArrayList<>(); // 歌词行
	public Paint textPaint = new Paint(); // 歌词字体画笔
	public Paint timelinePaint = new Paint(); // 和弦字体画笔
	public Paint highlightPaint = new Paint();//游标画笔
	public Paint linePaint = new Paint();//线的画笔

	public int viewWidth;
	public int viewHeight;

	/**
	 * Screen Y of the center of the slot that shows the selected line when scrollOffset is 0;
	 * onSizeChanged sets it to 40% of the view height.
	 */
	public float contentTop;       /* 内容视图顶部位置 */

	public int textSizeNormal = 40; // 普通歌词大小
	public int lineSpacing = 10; // 字之间的间隔

	public int currentIndex = 0; // 大歌词播放到的位置
	public int jumpIndex = 0; // 小歌词跳转位置,默认在第一个歌词上
	/**
	 * Vertical translation applied to all lyric content; scrolling keeps it between
	 * getOffsetForLine(last line) and 0, so it is zero or negative and -scrollOffset / itemHeight
	 * gives the line under the center slot.
	 */
	public float scrollOffset = 0f; // 初始滚动偏移量
	/**
	 * Current value of the pulse animator, from 1.0 to 1.2; scales the font and bubble of the
	 * chord-bearing word whose chord ordinal equals jumpIndex.
	 */
	public float highlightScale = 1.0f;
	public boolean showTimeline; // 是否显示时间轴
	public boolean touching; // 是否正在拖动
	public OnTapListener onTapListener;
	public OnLineListener onLineListener;
	public OnConfigListener onConfigListener;
	public boolean tapEnabled = true;//tap是否响应
	/**
	 * Width of the current line's word layout, keyed by line index; onDraw fills it lazily and
	 * only setData clears it.
	 */
	public Map<Integer, Float> lineWidthCache = new HashMap<>();
	public int headNoteResId = R.mipmap.icon_headnote_c;
	public int headNoteHighlightResId = R.mipmap.icon_headnote_white;
	/**
	 * Bounds of the head-note image in scrolled content coordinates, so touch tests subtract
	 * scrollOffset from the event Y before calling contains.
	 */
	public RectF headNoteRect;
	public float headNoteTop;
	public boolean headNoteHighlighted = false;
	/**
	 * True from a fling start until computeScroll sees the Scroller finished; while it is set, a
	 * press does not highlight the head note.
	 */
	public boolean flinging;
	public boolean scrollingVertically;//是否是上下调整
	public float highlightLineHeight;//唱读背景
	public float lyricHeight;
	public float dimmedHeight;
	public float chordHeight;
	public float headNoteHeight;//头音的高度

	public int textSizeDimmed = 35; // 非当前歌词大小
	public int textSizeHighlight = 45;
	public int timelineTextSize = 40;

	public int textGap = 0;//默认歌词行间距
	public int bubbleRadius = 10;
	public int chordGap = 3;
	public int horizontalPadding = 10;
	public int bubblePadding = 10;
	public int timelineRadius = 20;
	public int itemHeight;//每行歌词高度
	public GestureDetector gestureDetector;
	public Scroller scroller;


	public LrcView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LrcView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LrcView, defStyle, 0);
		textSizeNormal = a.getDimensionPixelSize(R.styleable.LrcView_lrcTextSizeNormal, textSizeNormal);
		textSizeDimmed = a.getDimensionPixelSize(R.styleable.LrcView_lrcTextSizeDimmed, textSizeDimmed);
		textSizeHighlight = a.getDimensionPixelSize(R.styleable.LrcView_lrcTextSizeHighlight, textSizeHighlight);
		timelineTextSize = a.getDimensionPixelSize(R.styleable.LrcView_lrcTimelineTextSize, timelineTextSize);
		textGap = a.getDimensionPixelSize(R.styleable.LrcView_lrcTextGap, textGap);
		bubbleRadius = a.getDimensionPixelSize(R.styleable.LrcView_lrcBubbleRadius, bubbleRadius);
		lineSpacing = a.getDimensionPixelSize(R.styleable.LrcView_lrcLineSpacing, lineSpacing);
		timelineRadius = a.getDimensionPixelSize(R.styleable.LrcView_lrcTimelineRadius, timelineRadius);
		a.recycle();

		textPaint.setTextSize(textSizeHighlight);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xffff0000);
		textPaint.setAntiAlias(true);
		// chordHeight is measured at the highlight size and dimmedHeight at the normal size, both
		// with textPaint, which is left at textSizeNormal afterwards.
		chordHeight = TextMeasure.getLineHeight(textPaint);
		textPaint.setTextSize(textSizeNormal);
		dimmedHeight = TextMeasure.getLineHeight(textPaint);
		highlightLineHeight = chordHeight + 2 * horizontalPadding;
		timelinePaint.setTextSize(timelineTextSize);
		timelinePaint.setTextAlign(Paint.Align.CENTER);
		timelinePaint.setColor(0xffffffff);
		timelinePaint.setAntiAlias(true);
		lyricHeight = TextMeasure.getLineHeight(timelinePaint);
		// Each slot holds two timeline-font heights, one highlight-font height and textGap,
		// rounded to the nearest pixel; lyricHeight 47, chordHeight 53 and textGap 0 give
		// (int)(147 + 0.5) = 147.
		itemHeight = (int) (2 * lyricHeight + chordHeight + textGap + 0.5f);


		linePaint.setColor(0xffffffff);
		highlightPaint.setColor(0x22666666);
		gestureDetector = new GestureDetector(getContext(), gestureListener);
		// Long press is disabled so a held finger still reaches onScroll and onFling.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(getContext());
	}

	/**
	 * 计算滑动中歌词的当前行
	 */
	private int getCenterLine() {
		int line = (int) (-scrollOffset / itemHeight);//当前滚动距离占多少个item的距离
		float surplus = -scrollOffset % itemHeight;//偏移量
		return surplus > itemHeight / 2F ? line + 1 : line;
	}

	/**
	 * 将滑动中的歌词滑到处于中线的位置
	 */
	public final void scrollToCenter() {
		animateToLine(getCenterLine(), 100L);
	}

	/**
	 * 中间线指向播放歌词进度
	 */
	public final void animateToLine(final int index, final long duration) {
		// The target is clamped through getOffsetForLine, so an index outside the list animates to
		// the first or last line.
		final float offset = getOffsetForLine(index);
		// Ending rather than cancelling the old animator jumps it to its end value and runs its
		// onAnimationEnd, so the interrupted target's line change is still reported before the new
		// animation starts.
		cancelLineAnimator();
		lineAnimator = ValueAnimator.ofFloat(scrollOffset, offset);
		lineAnimator.setDuration(duration);
		lineAnimator.setInterpolator(new LinearInterpolator());
		lineAnimator.addUpdateListener(animation -> {
			scrollOffset = (float) animation.getAnimatedValue();
			invalidate();
		});
		lineAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Read from the final scrollOffset, which is the clamped target, so a request past
				// the last line ends as the last index.
				int centerIndex = getCenterIndex(LrcView.this);
				Log.w("TAG---", "onAnimationEnd:::offset:" + offset + ";itemHeight:" + itemHeight + ";index:" + centerIndex + ")");

				// The listener is called on every completed animation, even when the line did not
				// change; only a change also updates currentIndex.
				if (currentIndex == centerIndex) {
					if (onLineListener != null) {
						onLineListener.onLineChanged(currentIndex);
					}
					return;
				}
				currentIndex = centerIndex;
				if (onLineListener != null) {
					onLineListener.onLineChanged(centerIndex);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		lineAnimator.start();
	}

	/**
	 * 获取滑动中歌词的当前索引
	 */
	public int getPosition() {
		return currentIndex;
	}

	@Override
	public void onAttachedToWindow() {
		Log.d("LrcView", "onAttachedToWindow() called");
		super.onAttachedToWindow();
		// Pulses between 1.0 and 1.2 every 300 ms, reversing forever, and invalidates on each
		// frame, so the view redraws continuously while attached.
		pulseAnimator = ValueAnimator.ofFloat(1.f, 1.2f).setDuration(300);
		pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
		pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
		pulseAnimator.addUpdateListener(animation -> {
			highlightScale = (float) animation.getAnimatedValue();
			invalidate();
		});
		pulseAnimator.start();
	}

	@Override
	public void onDetachedFromWindow() {
		Log.d("LrcView", "onDetachedFromWindow() called");
		super.onDetachedFromWindow();
		// Stopping both animators on detach keeps them from invalidating a detached view; the
		// scale is reset so a later draw shows chords unscaled.
		cancelLineAnimator();
		if (pulseAnimator != null && pulseAnimator.isRunning()) {
			pulseAnimator.end();
		}
		highlightScale = 1.f;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// After this translation a line drawn at contentTop + i * itemHeight appears in the center
		// slot when scrollOffset equals -i * itemHeight.
		canvas.translate(0.0f, scrollOffset);
		int headNoteResId = headNoteHighlighted ? headNoteHighlightResId : this.headNoteResId;
		// 创建Bitmap对象
		Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), headNoteResId);
		// 获取原图宽高
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();
		// 设置缩放后的宽高
		float scaledWidth = 0.34f * viewWidth;
		// The height keeps the image's aspect ratio at 34% of the view width; a 100 by 50 image in
		// a 1000-pixel view becomes 340 by 170.
		headNoteHeight = originalHeight * scaledWidth / originalWidth;
		headNoteTop = contentTop - itemHeight / 2f - headNoteHeight / 2;
		// 计算居中位置
		headNoteRect = new RectF(viewWidth / 2f - scaledWidth / 2f, headNoteTop - headNoteHeight / 2f, viewWidth / 2f + scaledWidth / 2f, headNoteTop + headNoteHeight / 2f);
		// 绘制缩放后的Bitmap到Canvas
		canvas.drawBitmap(bitmap, new Rect(0, 0, originalWidth, originalHeight), headNoteRect, textPaint);
		int select = currentIndex;//选中行数
		for (int i = 0; i < lines.size(); i++) {//循环所有行
			if (i == select) {//执行选中行
				LrcLine lrcLine = lines.get(i);
				List<LrcLine.LrcWord> charList = lrcLine.getWords();//获取选中行的歌词列表
				// textPaint is shared with the dimmed lines, which set spacing 0.1, so it is reset
				// here for the current line, before its width is measured and cached.
				textPaint.setLetterSpacing(0);
				float line_center_x;//当前行总宽度
				// Cached widths skip re-measuring every word of the current line on each pulse
				// frame.
				if (lineWidthCache.get(i) != null) {
					line_center_x = lineWidthCache.get(i);
				} else {
					float wordsWidth = 0;//歌词的总长度
					StringBuilder calc_line = new StringBuilder();//计算当前行字和和弦的长度分别是多少
					List<LrcLine.LrcWord> words = lrcLine.getWords();
					// Each word takes the wider of its lyric width and its chord-plus-suffix
					// width, followed by lineSpacing; words 60, 80 and 50 wide with lineSpacing 10
					// give 60 + 10 + 80 + 10 + 50 + 10 - 10 = 210.
					for (int j = 0; j < words.size(); j++) {
						LrcLine.LrcWord word = words.get(j);

						String str = word.getText() == null ? "" : word.getText();//字
						String chordText = word.getChord() == null ? "" : word.getChord();//和弦
						String suffix = word.getSuffix() == null ? "" : word.getSuffix();//后缀
						// The bubble flag requires both a chord marker and a chord, the same test
						// as isHighlight in the drawing loop, so cached and drawn widths agree.
						float wordLineWidth = measureLineWidth(str, word.getChordMarker() != null && word.getChord() != null);
						//因为可能同时存在后缀和和弦，所以这两个叠加在一起计算
						float chordLineWidth = measureTextWidth(chordText + suffix);
						float maxWordTimesWidth = Math.max(wordLineWidth, chordLineWidth);
						calc_line.append(maxWordTimesWidth + "+");
						wordsWidth += maxWordTimesWidth + lineSpacing;
					}
					//总宽度-最后一个字之后的间距：-lineSpacing
					line_center_x = wordsWidth - lineSpacing;
					// The cache holds the total; below it becomes the left edge (viewWidth -
					// width) / 2, so a 210-pixel line in a 1080-pixel view starts at x = 435.
					lineWidthCache.put(i, line_center_x);
					Log.d("LrcView", "onCalc计算：" + calc_line.toString());
				}


				//当前行第一个字坐标最左边
				line_center_x = (viewWidth - line_center_x) / 2f;
				//歌词中轴线Y坐标
				float line_center = contentTop + i * itemHeight;//歌词轴线

				// Spare slot height after the chord band (lyricHeight) and the bubble band
				// (highlightLineHeight), halved into the margin above the chord band.
				float temp = (itemHeight - (lyricHeight + highlightLineHeight)) / 2f;
				// first_line is the chord band's center, temp below the slot top at line_center -
				// itemHeight / 2.
				float first_line = line_center - (itemHeight / 2f - (lyricHeight / 2f + temp)); //和弦中轴线坐标
				// second_line is the bubble band's center, below the chord band and textGap.
				float second_line = line_center - (itemHeight / 2f - (highlightLineHeight / 2f + temp + lyricHeight + textGap));//歌词中轴线坐标

				// count numbers only chord-bearing words, so jumpIndex is an ordinal among chords;
				// in words [a, b with chord, c with chord], b is 0 and c is 1, and jumpIndex 1
				// pulses c.
				int count = -1;

				for (int j = 0; j < charList.size(); j++) {
					LrcLine.LrcWord lrcWord = charList.get(j);
					boolean isHighlight = lrcWord.getChordMarker() != null && lrcWord.getChord() != null;
					String str = lrcWord.getText() == null ? "" : lrcWord.getText();//当前字
					String chordText = lrcWord.getChord() == null ? "" : lrcWord.getChord();//当前和弦
					String suffix = lrcWord.getSuffix() == null ? "" : lrcWord.getSuffix();//后缀说明

					float wordPaintWidth = measureLineWidth(str, isHighlight);//绘制的歌词宽度
					float tempLineWidth = Math.max(wordPaintWidth, measureTextWidth(chordText + suffix)); //歌词与和弦+后缀中较宽者
					float textWidth = wordPaintWidth;
					//真实字符的宽度
					if (isHighlight) {
						// measureLineWidth added bubblePadding on both sides for bubble words;
						// removing it leaves the bubble's own width, which the pulse then scales.
						textWidth -= bubblePadding * 2;
					}

					// The word's column starts at the running left edge line_center_x, and the
					// word is drawn at the column's center.
					float word_center_x = tempLineWidth / 2f + line_center_x; //歌词中轴线X坐标

					if (isHighlight) {
						count++;//如果有和弦，就从0开始，比如3个和弦，就是0，1，2
					}

					float text_size = textSizeHighlight;
					float scale = 1f;
					if (isHighlight) {
						if (jumpIndex == count) {//当前跳转到的和弦放大
							scale = highlightScale;
							text_size = text_size * scale;
						}

						textPaint.setColor(Color.BLACK);
						// Size and color are set for every word because measureLineWidth and the
						// dimmed lines change textPaint.
						textPaint.setTextSize(text_size);
					} else {
						textPaint.setColor(Color.WHITE);
						textPaint.setTextSize(textSizeNormal);
					}

					Paint.FontMetrics fontMetricsText = textPaint.getFontMetrics();
					Paint.FontMetrics fontMetricsTimeline = timelinePaint.getFontMetrics();

					//和弦中轴位置
					float preTextWidth = 0;

					//和弦绘制基线
					float chordHeightCenter = first_line + (lyricHeight / 2f - fontMetricsTimeline.descent);
					//歌词绘制基线
					float textHeightCenter = second_line + ((fontMetricsText.descent - fontMetricsText.ascent) / 2 - fontMetricsText.descent);

					// The bubble's half-width and half-height grow with scale, so the pulsed
					// bubble enlarges around its center.
					float textDrawHeightX = textWidth / 2f * scale;//文字的X间距
					float textDrawHeightY = highlightLineHeight / 2f * scale;//文字的Y间距

					if (isHighlight) {//有和弦
						Paint paint = textPaint;
						Rect rect = new Rect();
						paint.getTextBounds(str, 0, str.length(), rect);//获取文字的高度，
						float textHeight = rect.height();//文字的高度
						float realTextHeight = rect.bottom;//基线以下部分的高度
						// For bubble words the baseline is recomputed from the glyph bounds of
						// this exact text, so the visible ink, not the font's ascent and descent,
						// is centered on second_line.
						textHeightCenter = second_line + (textHeight / 2f - realTextHeight);//真实的文字的中心，底线和中线的距离比顶线和中线多
						highlightPaint.setShader(null);
						int color = Color.RED;
						if (onConfigListener != null) {
							// Without a config listener every bubble uses red.
							color = onConfigListener.getColor(lrcWord.getChord());
						}

						highlightPaint.setColor(color);
						// 绘制高亮背景,和字对齐
						RectF highlightLineRect = new RectF(word_center_x - textDrawHeightX, second_line - textDrawHeightY, word_center_x + textDrawHeightX, second_line + textDrawHeightY);
						canvas.drawRoundRect(highlightLineRect, bubbleRadius, bubbleRadius, highlightPaint);

						if (onConfigListener != null) {
							// The label changes only the drawn chord text; column widths above
							// were measured from the raw chord string.
							chordText = onConfigListener.getChordLabel(lrcWord.getChord());
						}
					}

					float chordX;
					// The chord and the two-thirds-size suffix are placed as a pair around
					// word_center_x with chordGap between them; a 40-pixel chord, an 18-pixel
					// suffix and chordGap 3 center the chord at word_center_x - 10.5 and the
					// suffix at word_center_x + 21.5, spanning -30.5 to +30.5.
					if(!TextUtils.isEmpty(suffix.trim())){
						timelinePaint.setTextSize(timelineTextSize);
						preTextWidth = TextMeasure.getTextWidth(chordText, timelinePaint);

						timelinePaint.setTextSize(timelineTextSize * 2f / 3f);
						chordX = word_center_x - TextMeasure.getTextWidth(suffix, timelinePaint) / 2f - chordGap / 2f;

						timelinePaint.setTextSize(timelineTextSize * 2f / 3f);
						canvas.drawText(suffix, word_center_x + preTextWidth / 2f + chordGap / 2f, chordHeightCenter, timelinePaint);
					} else {
						chordX = word_center_x;
					}
					// Restores the full size, which the suffix branch left at two thirds, before
					// drawing the chord.
					timelinePaint.setTextSize(timelineTextSize);
					canvas.drawText(chordText, chordX, chordHeightCenter, timelinePaint);

					canvas.drawText(str, word_center_x, textHeightCenter, textPaint);
					// Advances by the same column width plus lineSpacing that the cached total
					// used, so the words end where the centered line ends.
					line_center_x = line_center_x + tempLineWidth + lineSpacing;
				}
			} else {//非当前行的歌词
				LrcLine lrcline = lines.get(i);
				// Other lines draw their whole text at one size, centered on the view, with no
				// chords or bubbles.
				String str = lrcline.getText();
				float x = viewWidth / 2f;
				textPaint.setColor(0xFF999999);
				textPaint.setTextSize(textSizeDimmed);
				float y = contentTop + i * itemHeight;

				float temp = (itemHeight - (lyricHeight + highlightLineHeight)) / 2f;

				// Same vertical position as second_line in the current-line layout, here computed
				// with integer itemHeight / 2.
				float text_top = y - (itemHeight / 2 - (highlightLineHeight / 2f + (temp + lyricHeight + textGap)));

				Paint.FontMetrics fontMetricsText = textPaint.getFontMetrics();
				float ty = text_top + dimmedHeight / 2f;
				textPaint.setLetterSpacing(0.1f);

				// The baseline is the band point less 1.5 descents, 2/4 of a descent plus one
				// more.
				canvas.drawText(str, x, ty - (2 * fontMetricsText.descent / 4f) - fontMetricsText.descent, textPaint);
			}
		}
		canvas.restore();
		// Computed again outside the translation, y is the bubble-band center of the fixed slot
		// where the selected line sits.
		float temp = (itemHeight - (lyricHeight + highlightLineHeight)) / 2f;
		float y = contentTop - (itemHeight / 2 - (highlightLineHeight / 2f + (temp + lyricHeight + textGap)));
		if (showTimeline) {//显示时间轴
			//绘制高亮背景
			highlightPaint.setShader(null);
			highlightPaint.setColor(0x22666666);
			// The timeline bar is inset by highlightLineHeight on each side and spans two thirds
			// of highlightLineHeight above and below y.
			RectF highlightLineRect = new RectF(highlightLineHeight,
					y - 2 * highlightLineHeight / 3f,
					viewWidth - highlightLineHeight,
					y + 2 * highlightLineHeight / 3f);
			canvas.drawRoundRect(highlightLineRect, timelineRadius, timelineRadius, highlightPaint);
		}
		highlightPaint.setColor(0xFF191C23);
		// The top fade uses the head note's top edge at scrollOffset 0 and runs toward y = 0, from
		// transparent to opaque.
		RectF topRect = new RectF(0, headNoteTop - headNoteHeight / 2f, viewWidth, 0);
		LinearGradient linearGradient1 = new LinearGradient(0, headNoteTop - headNoteHeight / 2f, 0, 0, 0x00191C23, 0xFF191C23, Shader.TileMode.CLAMP);
		highlightPaint.setShader(linearGradient1);
		canvas.drawRect(topRect, highlightPaint);

		// The bottom fade starts one item below the center slot's bubble band and turns opaque at
		// the view's bottom edge.
		RectF bottomRect = new RectF(0, y + itemHeight, viewWidth, viewHeight);
		LinearGradient linearGradient2 = new LinearGradient(0, y + itemHeight, 0, viewHeight, 0x00191C23, 0xFF191C23, Shader.TileMode.CLAMP);
		highlightPaint.setShader(linearGradient2);
		canvas.drawRect(bottomRect, highlightPaint);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Places the center slot at 40% of the height; a 1000-pixel view gives contentTop 400.
		contentTop = h / 10f * 4f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector runs first, so for an ACTION_UP that ends a fling, onFling has already
		// cleared scrollingVertically and computeScroll does the snapping instead of this method.
		boolean consumed = gestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// A vertical drag released without a fling snaps to the nearest line now and hides the
			// timeline 100 ms later.
			if (scrollingVertically) {
				Log.d("TAG---", "onTouchEvent() adjustCenter");
				scrollToCenter();
				postDelayed(resumeAutoScroll, 100L);
			}
			touching = false;
			scrollingVertically = false;
			// onSongNameTapped can therefore fire at most once per gesture.
			tapEnabled = true;//点击事件继续响应
			updateHeadNoteHighlight(event, false);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (headNoteRect != null) {
					// Only the lift point is tested, in content coordinates; a hit reports
					// onHeadNoteTapped and consumes the event.
					float e_x = event.getX(), e_y = event.getY() - scrollOffset;
					if (headNoteRect != null && headNoteRect.contains(e_x, e_y)) {
						if (onTapListener != null) {
							onTapListener.onHeadNoteTapped();
						}
						return true;
					}
				}
			}

		}

		return consumed;
	}

	/**
	 * 计算和弦文字的显示宽度
	 */
	public final float measureTextWidth(String text) {
		// Null or empty text is measured as two spaces. The width comes from glyph bounds at the
		// full timeline size, which also leaves timelinePaint at that size.
		if ("".equals(text) || text == null) {//空文字
			text = "  ";
		}
		Rect bounds = new Rect();
		timelinePaint.setTextSize(timelineTextSize);
		timelinePaint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.right - bounds.left;
	}

	/**
	 * 获取用于居中选中指定的行的滚动偏移
	 */
	public final float getOffsetForLine(int line) {
		if (line < 0) {
			line = 0;
		}
		if (line > lines.size() - 1) {
			line = lines.size() - 1;
		}
		// Both factors come from decimal strings and are multiplied exactly before the single
		// conversion to float.
		BigDecimal bigDecimal1 = new BigDecimal(itemHeight + "");
		BigDecimal bigDecimal2 = new BigDecimal(line + "");
		BigDecimal result = bigDecimal2.multiply(bigDecimal1);
		return -result.floatValue();
	}

	/**
	 * 计算单个歌词字的显示宽度
	 */
	public final float measureLineWidth(String line, boolean cn_flag) {
		float width;
		// A bubble word made only of CJK unified ideographs (U+4E00 to U+9FA5) is as wide as the
		// bubble is tall, giving a square bubble before bubblePadding.
		if (line.length() > 0 && Pattern.matches("^[\\u4e00-\\u9fa5]+$", line) && cn_flag) {
			width = highlightLineHeight;
		} else {//非中文
			String measuredText = line;
			if ("".equals(line.trim()) && cn_flag) {//空文字，中文的情况
				measuredText = "好";
			}

			boolean isPunctuation = false;
			// Only the first character decides the punctuation case; text starting in one of these
			// blocks is measured as one CJK ideograph, taking a full character's width.
			char c = measuredText.isEmpty() ? ' ' : measuredText.charAt(0);
			Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
			if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
					|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
					|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
					|| ub == Character.UnicodeBlock.VERTICAL_FORMS
			) {
				isPunctuation = true;
			}
			if (isPunctuation) {
				measuredText = "好";
			}

			width = 0;
			// Bubble words are measured at the highlight size plus horizontalPadding on both
			// sides; this changes textPaint's size, which onDraw sets again before drawing.
			if (cn_flag) {//获取真实单个中文宽度
				textPaint.setTextSize(textSizeHighlight);
				width = 2 * horizontalPadding;
			} else {
				textPaint.setTextSize(textSizeNormal);
			}
			width += TextMeasure.getTextWidth(measuredText, textPaint);
		}
		// Bubble words also get bubblePadding on both sides; with both paddings 10, a 30-pixel
		// word measures 20 + 30 + 20 = 70.
		return cn_flag ? width + 2 * bubblePadding : width;
	}

	public final void updateHeadNoteHighlight(MotionEvent event, boolean pressed) {
		// Highlights only on a press that lands inside the image while no fling runs; a press
		// outside leaves the state unchanged, and every call that is not such a press clears it.
		if (pressed && !flinging && event.getAction() == MotionEvent.ACTION_DOWN) {
			if (headNoteRect != null) {
				float e_x = event.getX(), e_y = event.getY() - scrollOffset;
				if (headNoteRect.contains(e_x, e_y)) {
					Log.d("TAG---", "点击HeadNote 变白 called with: e = [" + e_x + "_" + e_y + "]");
					headNoteHighlighted = true;
					invalidate();
				}
			}
		} else {
			headNoteHighlighted = false;
			invalidate();
		}
	}


	public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// flinging stays true until computeScroll sees the finished Scroller, and because
			// touching is now true that pass does not snap.
			scroller.forceFinished(true);//阻止flying滚动
			touching = true;//手指按下滑动
			// Cancels a pending hide so the timeline stays visible during the new touch.
			removeCallbacks(resumeAutoScroll);
			updateHeadNoteHighlight(e, true);
			if (flinging) {
				scroller.forceFinished(true);
			}
			// Returning true claims the gesture so the detector delivers later scroll and fling
			// events.
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			Log.d("TAG+++", "onSingleTapUp() called with: e = [" + e + "]");
			// A tap snaps to the nearest line and hides the timeline 100 ms later.
			scrollToCenter();
			postDelayed(resumeAutoScroll, 100L);
			return super.onSingleTapUp(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			Log.d("TAG---", "onFling() called with:isShowTimeline:" + showTimeline);
			scrollingVertically = false;
			if (showTimeline) {//显示时间轴
				flinging = true;
				removeCallbacks(resumeAutoScroll);
				// Flings happen only while the timeline shows and are bounded like dragging, from
				// the last line's offset up to 0; computeScroll applies the Scroller's positions.
				scroller.fling(0, (int) scrollOffset, 0, (int) velocityY, 0, 0, (int) getOffsetForLine(lines.size() - 1), 0);
				return true;
			} else {
				return super.onFling(e1, e2, velocityX, velocityY);
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			Log.d("TAG---", "onScroll() called with: , distanceX = [" + distanceX + "], distanceY = [" + distanceY + "]");
			// The first scroll event of a gesture fixes its direction: horizontal-dominant
			// movement never scrolls the lyrics, and only vertical movement latches
			// scrollingVertically until release.
			if (!scrollingVertically) {
				if (Math.abs(distanceY) <= Math.abs(distanceX)) {
					// distanceX is the previous minus the current X, so a leftward move of more
					// than 20 pixels in one event fires onSongNameTapped.
					if (tapEnabled && distanceX > 20) {//防止循环点击启动观看试听和教学
						if (onTapListener != null) {
							onTapListener.onSongNameTapped();
						}
						tapEnabled = false;
					}
					return super.onScroll(e1, e2, distanceX, distanceY);
				}
				scrollingVertically = true;
			}
			if (!showTimeline) {//不显示时间轴
				// The first vertical event only reveals the timeline; movement starts with the
				// next event.
				showTimeline = true;
			} else {
				// Dragging applies the finger movement directly; scrollOffset -100 with distanceY
				// 30 (finger moved up 30) becomes -130, then is clamped to the range of the first
				// and last lines.
				scrollOffset = Math.min(scrollOffset + -distanceY, getOffsetForLine(FIRST_INDEX));
				scrollOffset = Math.max(scrollOffset, getOffsetForLine(lines.size() - 1));
			}
			invalidate();
			return true;
		}
	};

	public Runnable resumeAutoScroll = new Runnable() {
		@Override
		public void run() {
			// Posted 100 ms after each snap and removed by a new press or fling.
			if (showTimeline) {
				showTimeline = false;
			}
		}
	};

	public final void cancelLineAnimator() {
		if (lineAnimator != null && lineAnimator.isRunning()) {
			lineAnimator.end();
		}
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each pass copies its position and invalidates, which schedules
		// the next pass.
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrY();
			invalidate();
		}
		// Once a fling finishes the flags reset, and the view snaps to the nearest line unless a
		// finger is down.
		if (flinging && scroller.isFinished()) {
			Log.w("TAG---", "滚动结束isFling:" + flinging + ",isTouching:" + touching);
			scrollingVertically = false;
			flinging = false;
			if (!touching) {//滚动完毕，没有手指按下操作
				scrollToCenter();
				postDelayed(resumeAutoScroll, 100L);
			}
		}
	}

	/**
	 * 设置歌词数据
	 */
	public void setData(List<LrcLine> list) {
		Runnable setDataTask = () -> {
			// The list is kept by reference and read on every draw. Updates run on the main
			// thread, either directly or by posting.
			// Null (no song details) shows no lines.
			lines = list == null ? new ArrayList<>() : list;
			// Cached widths are keyed by line index, so they must be dropped when the lines
			// change.
			lineWidthCache.clear();
			invalidate();
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			setDataTask.run();
		} else {
			post(setDataTask);
		}
	}

	public void setHeadNoteResId(int headNoteResId) {
		this.headNoteResId = headNoteResId;
		invalidate();
	}

	/**
	 * 设置选中的当前歌词的进度
	 */
	public void setJumpIndex(int jumpIndex) {
		// Redraws so the pulse moves to the chord with this ordinal in the current line; a value
		// with no matching chord pulses none.
		this.jumpIndex = jumpIndex;
		invalidate();
	}

	public void setOnConfigListener(OnConfigListener onConfigListener) {
		this.onConfigListener = onConfigListener;
	}

	public void setOnLineListener(OnLineListener onLineListener) {
		this.onLineListener = onLineListener;
	}

	public void setOnTapListener(OnTapListener onTapListener) {
		this.onTapListener = onTapListener;
	}

	/**
	 * Static access to the rounded center line, used by the end-of-animation handler.
	 */
	public static int getCenterIndex(LrcView lrcView) {
		return lrcView.getCenterLine();
	}

	/**
	 * onSongNameTapped fires on a leftward horizontal swipe and onHeadNoteTapped on a release
	 * inside the head-note image.
	 */
	public interface OnTapListener {
		void onSongNameTapped();

		void onHeadNoteTapped();
	}

	public interface OnLineListener {
		void onLineChanged(int index);
	}

	public interface OnConfigListener {
		/**
		 * Called during each draw of the current line to color a chord word's bubble.
		 */
		int getColor(String chord);

		/**
		 * Returns the text drawn above a bubble word in place of its raw chord.
		 */
		String getChordLabel(String chord);
	}
}
