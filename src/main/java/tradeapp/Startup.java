/*
 * Shows a borderless 600x300 splash window holding a brand-coloured title, a loading message, a
 * splash image and a progress bar, all placed by absolute bounds. The constructor builds the
 * window and then runs animateProgress itself, so it returns only after the bar has stepped from 0
 * to 100 on the calling thread, about six seconds of sleeps, with the window disposed just before
 * the last step.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public final class Startup {
    private JFrame frame = new JFrame();
    private JLabel imageLabel = new JLabel(new ImageIcon(TradeMainFrame.class.getResource(Vtrade.splashFile)));
    /**
     * The "tsl" brand code shows the title without the version suffix; the 0 passed to each label
     * centres its text.
     */
    private JLabel titleLabel = Vtrade.brandCode.equals("tsl") ? new JLabel(Vtrade.title, 0) : new JLabel(Vtrade.title + " v" + Vtrade.version, 0);
    private JLabel loadingLabel = new JLabel(Vtrade.title + " Trading Application is loading, please wait .... ", 0);
    private JProgressBar progressBar;

    Startup() {
        // With a null layout every child below is placed only by its own setBounds or setSize.
        this.frame.getContentPane().setLayout((LayoutManager) null);
        this.frame.setUndecorated(true);
        this.frame.setSize(600, 300);
        this.frame.setLocationRelativeTo((Component) null);
        this.frame.getContentPane().setBackground(new Color(1.0f, 1.0f, 1.0f, 0.0f));
        this.frame.setVisible(true);
        this.frame.setBackground(new Color(1.0f, 1.0f, 1.0f, 0.0f));
        this.titleLabel.setFont(new Font("arial", 1, 30));
        this.titleLabel.setBounds(0, 20, 600, 40);
        this.titleLabel.setForeground(Vtrade.brandColor);
        // OPTIMUS brands, matched case-insensitively through toUpperCase, get an empty title.
        if (Vtrade.brand.toUpperCase().equals("OPTIMUS")) {
            this.titleLabel.setText("");
        }
        this.loadingLabel.setFont(new Font("arial", 1, 12));
        this.loadingLabel.setBounds(0, 270, 600, 40);
        this.loadingLabel.setForeground(Vtrade.brandColor);
        this.frame.getContentPane().add(this.titleLabel);
        this.frame.getContentPane().add(this.loadingLabel);
        this.imageLabel.setSize(600, 300);
        this.frame.getContentPane().add(this.imageLabel);
        this.progressBar = new JProgressBar();
        this.progressBar.setBounds(100, 240, 400, 30);
        this.progressBar.setBorderPainted(true);
        this.progressBar.setStringPainted(true);
        this.progressBar.setOpaque(true);
        this.progressBar.setBackground(Color.WHITE);
        this.progressBar.setForeground(Vtrade.brandColor);
        this.progressBar.setValue(0);
        this.frame.getContentPane().add(this.progressBar);
        animateProgress();
    }

    // Fills the progress bar with varying delays and closes the splash window when it is full.
    private void animateProgress() {
        // Sleep per step is 100 ms for 43 to 58, 150 ms for 71 to 73 and 50 ms otherwise, so the
        // 101 steps take 16x100 + 3x150 + 82x50 = 6150 ms.
        int i = 0;
        while (i <= 100) {
            try {
                if (i <= 20 || i >= 32) {
                    if (i <= 42 || i >= 59) {
                        if (i <= 70 || i >= 74) {
                            Thread.sleep(50);
                        } else {
                            Thread.sleep(150);
                        }
                    } else {
                        Thread.sleep(100);
                    }
                } else {
                    Thread.sleep(50);
                }
                this.progressBar.setValue(i);
                i++;
                // The window closes once i reaches 100, after 99 is shown; the final pass still
                // sleeps and sets 100.
                if (i == 100) {
                    this.frame.dispose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
