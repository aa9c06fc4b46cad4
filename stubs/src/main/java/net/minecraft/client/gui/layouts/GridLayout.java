// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: children in rows and columns; each column as wide as its widest cell.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Each cell spans one row and one column with no gap between cells in this stub, unlike
 * Minecraft's grid, which also offers row and column spacing and cells spanning several rows or
 * columns.
 */
public class GridLayout extends AbstractLayout {
	private final List<CellInhabitant> children = new ArrayList<>();
	private final LayoutSettings defaultCellSettings = LayoutSettings.defaults();

	public GridLayout() {
		super(0, 0, 0, 0);
	}

	public LayoutSettings defaultCellSetting() {
		return defaultCellSettings;
	}

	public <T extends LayoutElement> T addChild(T child, int row, int column) {
		children.add(new CellInhabitant(child, row, column, defaultCellSettings.copy()));
		return child;
	}

	public RowHelper createRowHelper(int columns) {
		return new RowHelper(columns);
	}

	@Override
	public void visitChildren(Consumer<LayoutElement> visitor) {
		children.forEach(cell -> visitor.accept(cell.child));
	}

	@Override
	public void arrangeElements() {
		super.arrangeElements();
		int rows = 0, columns = 0;
		for (CellInhabitant cell : children) {
			rows = Math.max(rows, cell.row + 1);
			columns = Math.max(columns, cell.column + 1);
		}
		int[] columnWidths = new int[columns];
		int[] rowHeights = new int[rows];
		for (CellInhabitant cell : children) {
			columnWidths[cell.column] = Math.max(columnWidths[cell.column], cell.getWidth());
			rowHeights[cell.row] = Math.max(rowHeights[cell.row], cell.getHeight());
		}
		int[] columnX = new int[columns + 1];
		for (int c = 0; c < columns; c++)
			columnX[c + 1] = columnX[c] + columnWidths[c];
		int[] rowY = new int[rows + 1];
		for (int r = 0; r < rows; r++)
			rowY[r + 1] = rowY[r] + rowHeights[r];
		for (CellInhabitant cell : children) {
			cell.setX(getX() + columnX[cell.column], columnWidths[cell.column]);
			cell.setY(getY() + rowY[cell.row], rowHeights[cell.row]);
		}
		width = columnX[columns];
		height = rowY[rows];
	}

	static class CellInhabitant extends ChildWrapper {
		final int row;
		final int column;

		CellInhabitant(LayoutElement child, int row, int column, LayoutSettings settings) {
			super(child, settings);
			this.row = row;
			this.column = column;
		}
	}

	/** Adds children left to right, starting a new row after every `columns` children. */
	public final class RowHelper {
		private final int columns;
		private int index;

		RowHelper(int columns) {
			this.columns = columns;
		}

		public <T extends LayoutElement> T addChild(T child) {
			T added = GridLayout.this.addChild(child, index / columns, index % columns);
			index++;
			return added;
		}
	}
}
