/*
 * Draws a ruled table: an optional title row spanning the full width, an optional row of column
 * titles, then one row per adapter row, with each cell's text centred and shrunk until it fits.
 * onMeasure counts the rows and derives the sizes onDraw uses, so changes to the title, column
 * titles or adapter need a new measure pass, which refresh requests. onDraw paints everything into
 * an offscreen bitmap. drawRows and drawColumns also record the bounds of an optional layer over
 * one column's data rows, which onDraw then clears and fills with wrapped, centred text.
 */
package com.dralaren.jay.views.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dralaren.jay.R;
import com.dralaren.jay.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ConcertTableView extends View {
    private String title;
    private String[] columnTitles;
    private int[] columnRatios;
    private TableViewAdapter adapter;
    /**
     * Total row slots: one for a non-empty title, one per adapter row and one for column titles;
     * set in onMeasure and passed to drawRows by onDraw.
     */
    int rowCount = 0;//行数

    private Paint textPaint;
    private Paint linePaint;

    private int viewWidth;
    private int viewHeight;

    //文字
    private int textSize;
    private int textColor;
    private int lineWidth;
    private int lineColor;
    private int rowHeight;
    private int columnCount;
    /**
     * Width of one column when no ratios are set: content width minus the columnCount + 1 vertical
     * lines, split evenly; width 600, no padding, lineWidth 5 and 3 columns give (600 - 20) / 3 =
     * 193.
     */
    private int columnWidth;

    private Paint.FontMetrics fontMetrics;
    /**
     * Pixels taken off the text size on each try when the text does not fit.
     */
    private int textStep = 5;

    public ConcertTableView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ConcertTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ConcertTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ConcertTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConcertTableView);
        title = typedArray.getString(R.styleable.ConcertTableView_tableTitle);
        // Defaults to 12sp converted to pixels for the current display.
        textSize = typedArray.getDimensionPixelSize(R.styleable.ConcertTableView_tableTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.ConcertTableView_tableLineWidth, 5);
        lineColor = typedArray.getColor(R.styleable.ConcertTableView_tableLineColor, Color.BLACK);
        textColor = typedArray.getColor(R.styleable.ConcertTableView_tableTextColor, Color.BLACK);
        rowHeight = typedArray.getDimensionPixelSize(R.styleable.ConcertTableView_tableRowHeight, DensityUtils.dp2px(context, 20));
        // The column title and ratio setters check their lengths against this value, which has no
        // setter of its own.
        columnCount = typedArray.getInt(R.styleable.ConcertTableView_tableColumnCount, 1);

        typedArray.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        layerPaint.setAlpha(0);
        layerPaint.setDither(true);
        layerPaint.setStyle(Paint.Style.FILL);
        // With alpha 0 and DST_IN, the destination is scaled by a source alpha of 0, so any shape
        // this paint fills erases the lines and text beneath it to full transparency.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        layerPaint.setXfermode(mode);
    }

    /**
     * Column the layer covers; drawColumns takes its left edge from vertical line columnIndex and
     * its right edge from the next line.
     */
    private int columnIndex;
    private String layerText;
    private int lineSpacing;//layer中row的间距

    /**
     * These layer setters only store values; nothing in them redraws the view.
     */
    public void setLayerShown(boolean layerShown) {
        this.layerShown = layerShown;
    }

    public void setColumnIndex(int index) {
        this.columnIndex = index;
    }

    public void setLayerText(String layerText) {
        this.layerText = layerText;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setAdapter(TableViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Requests a new measure pass, which recomputes rowCount and columnWidth from the current
     * title, column titles and adapter.
     */
    public void refresh() {
        requestLayout();
    }

    public void setColumnTitles(String[] columnTitles) {
        // Null, or any length other than columnCount, is rejected so that onDraw can index
        // columnWidths by title position.
        if (columnTitles == null || columnTitles.length != columnCount) {
            throw new RuntimeException("titles.lenth ! = columnCount");
        }
        this.columnTitles = columnTitles;
    }

    public void setColumnRatios(int[] columnRatios) {
        // Same length rule as the column titles; the values are relative weights that onDraw sums.
        if (columnRatios == null || columnRatios.length != columnCount) {
            throw new RuntimeException("columnRatios.lenth ! = columnCount");
        }
        this.columnRatios = columnRatios;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量宽
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        //测量高
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY, AT_MOST included, ignores the offered size and uses 200dp.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else {
            viewWidth = DensityUtils.dp2px(getContext(), 200f);
        }

        // For example, a title, four adapter rows and column titles give 6 rows.
        rowCount = (TextUtils.isEmpty(title) ? 0 : 1)
                + (adapter == null ? 0 : adapter.getRowCount())
                + (columnTitles == null ? 0 : 1);

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            // Each row has a line above and below it, hence rowCount + 1 lines: 6 rows of 60px
            // with lineWidth 5 need 360 + 35 = 395px, plus padding.
            viewHeight = rowCount * rowHeight + (rowCount + 1) * lineWidth + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(viewWidth, viewHeight);

        columnWidth = (viewWidth - getPaddingLeft() - getPaddingRight() - (columnCount + 1) * lineWidth) / columnCount;
    }


    private Paint layerPaint;//layer层
    private boolean layerShown = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        //创建一个以该bitmap为低的canvas
        Canvas bitmapCanvas = new Canvas(bitmap);

        //计算出column宽度
        int[] columnWidths = new int[columnCount];

        // Sum of the ratio weights, the divisor when the width is split by ratio.
        int totalRatio = 0;
        if (columnRatios != null) {
            for (int i = 0; i < columnCount; i++) {
                totalRatio += columnRatios[i];
            }
        }

        int totalWidth = columnWidth * columnCount;
        for (int i = 0; i < columnCount; i++) {
            if (columnRatios == null) {
                columnWidths[i] = columnWidth;
            } else {
                // Ratio widths share out the same total as the equal split: ratios {1, 2, 1} over
                // 579px give 144, 289 and 144, and truncation leaves 2px unassigned at the right.
                columnWidths[i] = (int) (columnRatios[i] * totalWidth * 1.0f / totalRatio);
            }
        }

        //这里的columnWidths是每列的占比宽度大小
        int offset = lineWidth / 2;
        // Draws rowCount + 1 horizontal lines and, as a side effect, sets layerTop and
        // layerBottom.
        drawRows(bitmapCanvas, rowCount, offset + getPaddingLeft(), viewWidth - getPaddingRight() - lineWidth);

        int currentHeight = 0;
        int viewRowCount = 0;

        // x just inside the left border, used to centre the title.
        int left = getPaddingLeft() + lineWidth;

        // y of the first row's top, just below the top border line.
        currentHeight += lineWidth + getPaddingTop();
        textPaint.setTextSize(textSize);

        // The title is tried at textSize, then textStep smaller each time, and drawn at the first
        // size narrower than the inner width; if no positive size fits, nothing is drawn and
        // viewRowCount stays 0, so later rows start in the title's slot.
        if (!TextUtils.isEmpty(title)) {
            int trialTextSize = textSize;
            int width = viewWidth - getPaddingLeft() - getPaddingRight() - 2 * lineWidth;
            while (trialTextSize > 0) {
                textPaint.setTextSize(trialTextSize);
                int textWidth = (int) textPaint.measureText(title);
                if (textWidth < width) {
                    fontMetrics = textPaint.getFontMetrics();

                    // Baseline that centres the glyph box: half the row height, plus half the text
                    // height, minus the descent; rowHeight 60 with ascent -28 and descent 7 gives
                    // 30 + 17.5 - 7 = 40.5.
                    float startY = rowHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
                    bitmapCanvas.drawText(title, left + width / 2 - textWidth / 2, (int) (startY + currentHeight), textPaint);

                    viewRowCount++;
                    break;
                }
                trialTextSize = trialTextSize - textStep;
            }
        }

        // x of the first cell's left edge; each cell then moves it right by its width plus one
        // line.
        int currentWidth = lineWidth + getPaddingLeft();

        if (columnTitles != null && columnTitles.length == columnCount) {
            // Top of row slot n lies n rows and n + 1 lines below the padding: n = 1, rowHeight 60
            // and lineWidth 5 give 70.
            currentHeight = rowHeight * viewRowCount + (viewRowCount + 1) * lineWidth + getPaddingTop();
            int index = 0;
            for (String columnTitle : columnTitles) {
                int width = columnWidths[index];
                int trialTextSize = textSize;
                textPaint.setTextSize(trialTextSize);
                // Each branch advances currentWidth exactly once per cell, whether the text is
                // drawn, never fits or is empty, so later cells stay aligned.
                if (!TextUtils.isEmpty(columnTitle)) {
                    while (trialTextSize > 0) {
                        textPaint.setTextSize(trialTextSize);
                        int textWidth = (int) textPaint.measureText(columnTitle);
                        if (textWidth < width) {
                            fontMetrics = textPaint.getFontMetrics();

                            float startY = rowHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2 + currentHeight;
                            bitmapCanvas.drawText(columnTitle, currentWidth + (width - textWidth) / 2, (int) startY, textPaint);
                            currentWidth = currentWidth + lineWidth + width;

                            break;
                        }
                        trialTextSize = trialTextSize - textStep;
                    }
                    if (trialTextSize <= 0) currentWidth = currentWidth + lineWidth + width;
                } else {
                    currentWidth = currentWidth + lineWidth + width;
                }
                index++;
            }
            viewRowCount++;
        }

        //内容行
        if (adapter != null) {
            int count = adapter.getRowCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    // Rows that are null or not columnCount long are skipped without using a slot;
                    // rowCount still counted them, so an empty slot remains at the bottom.
                    String[] row = adapter.getRow(i);
                    currentWidth = lineWidth + getPaddingLeft();
                    if (row == null || row.length != columnCount) {
                        continue;
                    }
                    // Uses viewRowCount rather than i, so skipped rows leave no gap between the
                    // rows that are drawn.
                    currentHeight = rowHeight * viewRowCount + (viewRowCount + 1) * lineWidth + getPaddingTop();
                    int index = 0;
                    for (String columnValue : row) {
                        int width = columnWidths[index];
                        int trialTextSize = textSize;
                        textPaint.setTextSize(trialTextSize);
                        if (!TextUtils.isEmpty(columnValue)) {
                            while (trialTextSize > 0) {
                                textPaint.setTextSize(trialTextSize);
                                int textWidth = (int) textPaint.measureText(columnValue);
                                if (textWidth < width) {
                                    fontMetrics = textPaint.getFontMetrics();

                                    float startY = rowHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2 + currentHeight;
                                    bitmapCanvas.drawText(columnValue, currentWidth + (width - textWidth) / 2, (int) startY, textPaint);
                                    currentWidth = currentWidth + lineWidth + width;

                                    break;
                                }
                                trialTextSize = trialTextSize - textStep;

                            }
                            if (trialTextSize <= 0) currentWidth = currentWidth + lineWidth + width;
                        } else {
                            currentWidth = currentWidth + lineWidth + width;
                        }
                        index++;
                    }
                    viewRowCount++;
                }
            }
        }

        // Vertical lines come after the text and also set layerLeft and layerRight, which the
        // layer below depends on.
        drawColumns(bitmapCanvas, columnWidths);


        //绘制遮挡层
        if (layerShown && !TextUtils.isEmpty(layerText) && layerBottom > layerTop) {
            // Covers the data rows of column columnIndex, inside the surrounding lines; with no
            // data rows there is nothing to cover.
            bitmapCanvas.drawRect(layerLeft, layerTop, layerRight, layerBottom, layerPaint);

            // Layer text wrapped into lines for the size being tried.
            List<String> texts = new ArrayList<>();

            int length = layerText.length();
            int width = layerRight - layerLeft;
            int height = layerBottom - layerTop;

            // Starts at textSize and shrinks by textStep, re-wrapping each time, until the wrapped
            // block fits the layer height.
            int trialTextSize = textSize;
            int lineStart = 0;
            int lineTextWidth = 0;
            int itemHeight = 0;
            while (true) {
                lineStart = 0;
                textPaint.setTextSize(trialTextSize);
                fontMetrics = textPaint.getFontMetrics();

                texts.clear();
                // Line height from the top of the font box to the descent, rounded up, plus 2px.
                itemHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
                lineTextWidth = 0;
                // Wraps by summing per-character widths: a newline ends a line and is dropped, and
                // a character that pushes the line past the layer width begins the next line.
                for (int i = 0; i < length; i++) {
                    String character = layerText.charAt(i) + "";
                    if ("\n".equals(character)) {
                        texts.add(layerText.substring(lineStart, i));
                        lineStart = i + 1;
                        lineTextWidth = 0;
                        continue;
                    }

                    lineTextWidth += (int) textPaint.measureText(layerText, i, i + 1);
                    if (lineTextWidth > width) {
                        texts.add(layerText.substring(lineStart, i));
                        lineStart = i;
                        lineTextWidth = (int) textPaint.measureText(layerText, i, i + 1);
                    }

                    // The last character flushes the rest of the text; a trailing newline skips
                    // this through continue, so it adds no empty line.
                    if (i == length - 1) {
                        texts.add(layerText.substring(lineStart, i + 1));
                    }

                }

                // The size is lowered before the check, so on exit textPaint still holds the size
                // that fit, which the drawing below relies on.
                trialTextSize = trialTextSize - textStep;
                // Fits when n lines plus n - 1 gaps are no taller than the layer: 3 lines of 40px
                // with lineSpacing 10 need 140px.
                if (height >= (texts.size() * itemHeight + (texts.size() - 1) * lineSpacing)) {
                    break;
                }
            }

            int totalHeight = itemHeight * texts.size() + lineSpacing * (texts.size() - 1);
            // Centres the block of lines vertically in the layer.
            int lineTop = layerTop + (height - totalHeight) / 2;

            // Baseline offset within one line, centred the same way as the table cells.
            float startY = itemHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;

            for (String text : texts) {
                // Each line is centred across the layer width.
                bitmapCanvas.drawText(text, layerLeft + (width - textPaint.measureText(text)) / 2, (int) (lineTop + startY), textPaint);
                lineTop = lineTop + itemHeight + lineSpacing;
            }
        }

        // The finished bitmap, including any transparent area cleared by the layer, is drawn onto
        // the view canvas in one step.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }


    private int layerLeft, layerTop, layerBottom, layerRight;

    /**
     * @param canvas 背景
     * @param rows   行数
     * @param left   左边坐标
     * @param right  右边坐标
     */
    public void drawRows(Canvas canvas, int rows, int left, int right) {
        // A non-empty title is counted here even if onDraw found no size that fits it.
        int headerRowCount = 0;
        if (!TextUtils.isEmpty(title)) {
            headerRowCount = 1;
        }
        if (columnTitles != null)
            headerRowCount = headerRowCount + 1;

        // Line centres start half a stroke below the padding, so the top edge of the stroke meets
        // the padding edge.
        int top = getPaddingTop() + lineWidth / 2;

        for (int i = 0; i < rows + 1; i++) {
            canvas.drawLine(left, top, right, top, linePaint);
            // Line number headerRowCount is the top of the first adapter row (2 with both title and
            // column titles); the last line is the bottom of the table.
            if (headerRowCount == i) {
                // layerTop lies one lineWidth below the line's centre: paddingTop 0, lineWidth 6,
                // rowHeight 60 and headerRowCount 2 put the line at 3 + 132 = 135 and layerTop at
                // 141.
                layerTop = top + lineWidth;
            }
            if (i == rows) {
                // layerBottom lies the same distance above the bottom line's centre.
                layerBottom = top - lineWidth;
            }
            // Moves to the next line centre, one row and one line lower.
            top += lineWidth + rowHeight;
        }
    }

    /**
     * @param canvas
     * @param columnWidths 每列的宽度
     */
    public void drawColumns(Canvas canvas, int[] columnWidths) {
        // Half a stroke keeps the vertical lines inside the padding, as in drawRows.
        int offset = lineWidth / 2;

        int left = getPaddingLeft() + offset;
        int top = getPaddingTop() + offset;

        for (int i = 0; i < columnCount + 1; i++) {
            // The two outer lines start at the top border; inner lines start below the title row
            // when there is a title, so the title spans the full width, and otherwise keep the top
            // border.
            if (i == 0 || i == columnCount) {
                top = getPaddingTop() + offset;
            } else {
                if (!TextUtils.isEmpty(title)) {
                    top = getPaddingTop() + offset + rowHeight + offset;
                }
            }

            // Layer edges sit one lineWidth inside the two lines that bound column columnIndex.
            if (columnIndex == i) {
                layerLeft = left + lineWidth;
            } else if (i == columnIndex + 1) {
                layerRight = left - lineWidth;
            }

            // Every vertical line runs down to the bottom padding edge.
            canvas.drawLine(left, top, left, viewHeight - getPaddingBottom(), linePaint);

            if (i != columnCount) {
                // Steps to the next line by this column's width plus one stroke; the last line has
                // no column after it.
                left = left + columnWidths[i] + lineWidth;
            }
        }
    }
}
