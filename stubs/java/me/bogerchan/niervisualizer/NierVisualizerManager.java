// Stand-in for NierVisualizer (me.bogerchan:NierVisualizer is not served here): the manager that takes an audio
// data source for a waveform view; this one keeps the source and draws nothing.
package me.bogerchan.niervisualizer;

public class NierVisualizerManager {
    private NVDataSource dataSource;

    public int init(NVDataSource dataSource) {
        this.dataSource = dataSource;
        return 0;
    }

    public interface NVDataSource {
        int getDataLength();

        byte[] fetchWaveData();

        byte[] fetchFftData();

        long getDataSamplingInterval();
    }
}
