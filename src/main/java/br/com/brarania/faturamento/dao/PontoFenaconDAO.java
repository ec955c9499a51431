/*
 * Declares the queries over PontoFenacon point records. These include statements filtered by a CPF
 * (optionally also by month and year, and by accumulation, redemption or reversal), lookups by
 * Pedido or Voucher, balance and total sums, expiry searches and a batch update. The interface
 * extends the raw AbstractDAO, so any generic members it inherits are seen with erased types.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.util.PontoCpfIndicadorDTO;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.PontoFenacon;
import br.com.brarania.faturamento.vo.Voucher;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;

public interface PontoFenaconDAO extends AbstractDAO {
    List<PontoFenacon> extratoPorCpf(Long cpf) throws HibernateException;

    List<PontoFenacon> extratoPorCpfeMesesAno(Long cpf, Integer mes, Integer ano) throws HibernateException;

    List<PontoFenacon> extratoPorCpfPorResgate(Long cpf) throws HibernateException;

    List<PontoFenacon> extratoPorCpfeMesAnoPorResgate(Long cpf, Integer mes, Integer ano) throws HibernateException;

    List<PontoFenacon> extratoPorCpfPorAcumulo(Long cpf) throws HibernateException;

    List<PontoFenacon> extratoPorCpfeMesAnoPorAcumulo(Long cpf, Integer mes, Integer ano) throws HibernateException;

    PontoFenacon buscarPorPedido(Pedido pedido) throws HibernateException;

    /**
     * Returns a primitive double, so it cannot signal absence with null, unlike the boxed Double
     * totals declared below.
     */
    double saldoIndicador(long idIndicador) throws HibernateException;

    List<PontoFenacon> pontosPorAno(Long ano) throws HibernateException;

    List<PontoFenacon> pontosAcumulo() throws HibernateException;

    List<PontoFenacon> pontosResgate() throws HibernateException;

    List<PontoFenacon> buscarPontosDisponives(Long cpf) throws HibernateException;

    /**
     * Boxed Double result: a null return unboxed into a double variable throws
     * NullPointerException, and the same holds for the other Double totals.
     */
    Double buscarTotalPontosResgatados(Long cpf) throws HibernateException;

    Double buscarTotalPontosAcumulados(Long cpf) throws HibernateException;

    Double buscarTotalCampoPontosResgatados(Long cpf) throws HibernateException;

    PontoFenacon buscarPorVoucher(Voucher voucher) throws HibernateException;

    /**
     * The parameter is the concrete ArrayList, so a List of another class, such as the one
     * returned by Arrays.asList, must be copied into an ArrayList first.
     */
    void atualizarVarios(ArrayList<PontoFenacon> pontos) throws HibernateException;

    List<PontoFenacon> extratoEstorno(Long cpf) throws HibernateException;

    Double totalEstorno(Long cpf) throws HibernateException;

    double saldoIndicadorNovo(long idIndicador) throws HibernateException;

    PontoFenacon buscarPorVoucherEstorno(Voucher voucher) throws HibernateException;

    List<PontoFenacon> buscarPorCpf(Long cpf) throws HibernateException;

    List<PontoFenacon> buscarPontosExpirar() throws HibernateException;

    List<PontoFenacon> extratoPorCpfMesAnoPorEstorno(Long cpf, Integer mes, Integer ano) throws HibernateException;

    /**
     * Overloads the no-argument buscarPontosExpirar but returns PontoCpfIndicadorDTO rows instead
     * of PontoFenacon entities.
     */
    List<PontoCpfIndicadorDTO> buscarPontosExpirar(int periodo) throws HibernateException;

    double buscarTotalPontosVencidos(Long cpf) throws HibernateException;
}
