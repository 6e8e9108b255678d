package common.gui;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** The dialogs' background: a soft gradient from top to bottom */
public class ContentPane extends JPanel
{
	@Override
	protected void paintComponent(Graphics g)
	{
		((Graphics2D)g).setPaint(new GradientPaint(0, 0, getBackground().brighter(), 0, getHeight(), getBackground()));
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
